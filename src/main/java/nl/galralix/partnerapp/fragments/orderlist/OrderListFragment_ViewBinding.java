/*
 * Connects OrderListFragment's annotated view fields to views in its inflated layout when
 * ButterKnife.bind runs, and clears them again on unbind.
 */
package nl.galralix.partnerapp.fragments.orderlist;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.CapitalizedTextView;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  /**
   * findRequiredViewAsType throws if an id is absent from source or has a different view type, so
   * the layout must contain all six views.
   */
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.mainViewMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mainViewMessage'", TextView.class);
    target.mainViewMessageTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mainViewMessageTitle'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.mainViewBackButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'mainViewBackButton'", Button.class);
    target.view_order_list_button = Utils.findRequiredViewAsType(source, R.id.view_order_list_btn, "field 'view_order_list_button'", RelativeLayout.class);
    target.textViewOpenOrderList = Utils.findRequiredViewAsType(source, R.id.order_list_btn, "field 'textViewOpenOrderList'", CapitalizedTextView.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing; target is cleared first
    // so the binding no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the released views.
    target.mainViewMessage = null;
    target.mainViewMessageTitle = null;
    target.icon = null;
    target.mainViewBackButton = null;
    target.view_order_list_button = null;
    target.textViewOpenOrderList = null;
  }
}
