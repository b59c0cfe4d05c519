/*
 * Assigns InvoiceListFragment's five bound view fields by id from the source view and clears them
 * in unbind. It registers no click listeners, so unbind only nulls the fields. A second unbind
 * throws an IllegalStateException.
 */
package nl.galralix.partnerapp.fragments.invoice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import nl.galralix.partnerapp.R;

public class InvoiceListFragment_ViewBinding implements Unbinder {
  private InvoiceListFragment target;

  /**
   * Each lookup requires its id in the source view and fails with the quoted field name if the id
   * is missing.
   */
  public InvoiceListFragment_ViewBinding(InvoiceListFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.empty_state_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'empty_state_title'", TextView.class);
    target.empty_state_message = Utils.findRequiredViewAsType(source, R.id.message, "field 'empty_state_message'", TextView.class);
    target.emptyStateView = Utils.findRequiredViewAsType(source, R.id.invoice_empty_state_main_view, "field 'emptyStateView'", LinearLayout.class);
    target.invoiceList = Utils.findRequiredViewAsType(source, R.id.invoice_list, "field 'invoiceList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InvoiceListFragment target = this.target;
    // The target is cleared first, so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.empty_state_title = null;
    target.empty_state_message = null;
    target.emptyStateView = null;
    target.invoiceList = null;
  }
}
