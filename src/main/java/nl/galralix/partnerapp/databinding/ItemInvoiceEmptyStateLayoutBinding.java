/*
 * Binds the invoice empty-state layout: an icon, title and message texts, a back button, an arrow
 * image, a CapitalizedTextView and a RelativeLayout named viewOrderListBtn. inflate builds the
 * tree and hands its root to bind, which resolves seven children by id and reuses the root as
 * invoiceEmptyStateMainView. A missing child aborts with an exception naming its id, so callers
 * only get bindings where all eight public fields are set.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.CapitalizedTextView;

public final class ItemInvoiceEmptyStateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout invoiceEmptyStateMainView;

  @NonNull
  public final TextView message;

  @NonNull
  public final CapitalizedTextView orderListBtnTxt;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout viewOrderListBtn;

  private ItemInvoiceEmptyStateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull Button backButton, @NonNull ImageView icon,
      @NonNull LinearLayout invoiceEmptyStateMainView, @NonNull TextView message,
      @NonNull CapitalizedTextView orderListBtnTxt, @NonNull TextView title,
      @NonNull RelativeLayout viewOrderListBtn) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.backButton = backButton;
    this.icon = icon;
    this.invoiceEmptyStateMainView = invoiceEmptyStateMainView;
    this.message = message;
    this.orderListBtnTxt = orderListBtnTxt;
    this.title = title;
    this.viewOrderListBtn = viewOrderListBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root is added at most once, by addView, and only
    // when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.item_invoice_empty_state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceEmptyStateLayoutBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // Seven lookups run in alphabetical field order; with both icon and title missing, the
    // exception names icon because it is checked first.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Not a lookup: the root is reused, so id keeps icon's id until message is looked up, and a
      // missing message then replaces it.
      LinearLayout invoiceEmptyStateMainView = (LinearLayout) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.order_list_btn_txt;
      // The lookup's type comes from this assignment; any other view class under
      // order_list_btn_txt fails with ClassCastException instead of breaking out.
      CapitalizedTextView orderListBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderListBtnTxt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_order_list_btn;
      RelativeLayout viewOrderListBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderListBtn == null) {
        break missingId;
      }

      return new ItemInvoiceEmptyStateLayoutBinding((LinearLayout) rootView, arrow, backButton, icon,
          invoiceEmptyStateMainView, message, orderListBtnTxt, title, viewOrderListBtn);
    }
    // Reached only by a break, with id set to the failing lookup; getResourceName adds the package
    // and type to the bare id name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
