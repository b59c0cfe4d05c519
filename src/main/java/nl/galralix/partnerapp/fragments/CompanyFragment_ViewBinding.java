/*
 * Binds a CompanyFragment's company list and title view to its fields when constructed, as
 * ButterKnife.bind in onCreateView requests. unbind nulls both fields and throws if it is called a
 * second time.
 */
package nl.galralix.partnerapp.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.galralix.partnerapp.R;

public class CompanyFragment_ViewBinding implements Unbinder {
  private CompanyFragment target;

  public CompanyFragment_ViewBinding(CompanyFragment target, View source) {
    this.target = target;

    target.companiesRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_companies, "field 'companiesRecyclerView'", RecyclerView.class);
    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'screenTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companiesRecyclerView = null;
    target.screenTitle = null;
  }
}
