/*
 * Connects ScannerFragment's list field to the view with id expand_list in the inflated layout,
 * and clears that field again on unbind.
 */
package nl.galralix.partnerapp.fragments.scanner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.NonScrollExpandableListView;

public class ScannerFragment_ViewBinding implements Unbinder {
  private ScannerFragment target;

  public ScannerFragment_ViewBinding(ScannerFragment target, View source) {
    this.target = target;

    // Finds the required view in the source layout and casts it to the non-scrolling list type.
    target.companiesListView = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'companiesListView'", NonScrollExpandableListView.class);
  }

  @Override
  public void unbind() {
    ScannerFragment target = this.target;
    // Because target is nulled below, a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companiesListView = null;
  }
}
