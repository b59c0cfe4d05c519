/*
 * Binds the invoice detail row, a label text and a value text inside a LinearLayout root that is
 * also exposed as companyMainCellView. inflate creates the tree and passes it to bind, which looks
 * up the label first and the value second. Whichever is missing first is named in the thrown
 * exception, so a returned binding has both.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

public final class ItemInvoiceDetailCustomCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyLabelTextView;

  @NonNull
  public final LinearLayout companyMainCellView;

  @NonNull
  public final TextView companyValueTextView;

  private ItemInvoiceDetailCustomCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView companyLabelTextView, @NonNull LinearLayout companyMainCellView,
      @NonNull TextView companyValueTextView) {
    this.rootView = rootView;
    this.companyLabelTextView = companyLabelTextView;
    this.companyMainCellView = companyMainCellView;
    this.companyValueTextView = companyValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceDetailCustomCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceDetailCustomCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params; attaching is left to addView so
    // it happens once and only on request.
    View root = inflater.inflate(R.layout.item_invoice_detail_custom_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceDetailCustomCellBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.company_label_textView;
      TextView companyLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyLabelTextView == null) {
        break missingId;
      }

      // Not a child lookup, so it cannot break out and leaves id holding the label's id until the
      // next lookup.
      LinearLayout companyMainCellView = (LinearLayout) rootView;

      id = R.id.company_value_textView;
      TextView companyValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyValueTextView == null) {
        break missingId;
      }

      return new ItemInvoiceDetailCustomCellBinding((LinearLayout) rootView, companyLabelTextView,
          companyMainCellView, companyValueTextView);
    }
    // For example, a layout without the value text breaks out after the label succeeds, so id is
    // company_value_textView and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
