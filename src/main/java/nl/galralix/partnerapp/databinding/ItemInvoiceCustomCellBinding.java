/*
 * Binds the invoice list cell: an amount section and text, a payout date section and text, an
 * indicator image and a NonscrollRecylerview named expandList. inflate builds the tree from the
 * layout resource and hands its root to bind, which resolves six children by id and reuses the
 * root as mainView. The views are kept in final fields, so callers update the cell through them
 * without searching again.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.NonscrollRecylerview;

public final class ItemInvoiceCustomCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout amountSection;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final NonscrollRecylerview expandList;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView payoutDateTextView;

  @NonNull
  public final LinearLayout payoutSection;

  private ItemInvoiceCustomCellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout amountSection, @NonNull TextView amountTextView,
      @NonNull NonscrollRecylerview expandList, @NonNull ImageView indicator,
      @NonNull LinearLayout mainView, @NonNull TextView payoutDateTextView,
      @NonNull LinearLayout payoutSection) {
    this.rootView = rootView;
    this.amountSection = amountSection;
    this.amountTextView = amountTextView;
    this.expandList = expandList;
    this.indicator = indicator;
    this.mainView = mainView;
    this.payoutDateTextView = payoutDateTextView;
    this.payoutSection = payoutSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceCustomCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceCustomCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching by hand means the root is never added twice;
    // a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.item_invoice_custom_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceCustomCellBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in alphabetical field order, so if amount_textView and payout_section are both
    // missing, only amount_textView is reported.
    missingId: {
      id = R.id.amount_section;
      LinearLayout amountSection = ViewBindings.findChildViewById(rootView, id);
      if (amountSection == null) {
        break missingId;
      }

      id = R.id.amount_textView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.expand_list;
      // The lookup is typed by this assignment; a view of another class under this id fails with
      // ClassCastException instead of breaking out.
      NonscrollRecylerview expandList = ViewBindings.findChildViewById(rootView, id);
      if (expandList == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root serves as mainView without a lookup, so both names refer to one LinearLayout and
      // id is left unchanged.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.payout_date_textView;
      TextView payoutDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (payoutDateTextView == null) {
        break missingId;
      }

      id = R.id.payout_section;
      LinearLayout payoutSection = ViewBindings.findChildViewById(rootView, id);
      if (payoutSection == null) {
        break missingId;
      }

      return new ItemInvoiceCustomCellBinding((LinearLayout) rootView, amountSection, amountTextView,
          expandList, indicator, mainView, payoutDateTextView, payoutSection);
    }
    // Only reachable by a break; getResourceName turns the stored id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
