/*
 * Wires the views of a ReservationMainFragment layout into that fragment's fields and later clears
 * them. The constructor looks up each view by id in the given root and assigns it, so the layout
 * must contain every listed id with a compatible type. unbind then nulls the same fields and can
 * succeed only once per binding.
 */
package nl.galralix.partnerapp.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import nl.galralix.partnerapp.R;

public class ReservationMainFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; null afterwards marks the binding as spent.
   */
  private ReservationMainFragment target;

  @UiThread
  public ReservationMainFragment_ViewBinding(ReservationMainFragment target, View source) {
    this.target = target;

    // Each lookup passes a description naming the target field, which ButterKnife puts into the
    // error it raises if the id is absent from source or the view has another type, so one missing
    // view aborts the whole binding.
    target.moduleViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_years, "field 'moduleViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.reservationSucceedCheck = Utils.findRequiredViewAsType(source, R.id.reservation_check, "field 'reservationSucceedCheck'", ImageView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", TextView.class);
    target.sub_header = Utils.findRequiredViewAsType(source, R.id.sub_header, "field 'sub_header'", RelativeLayout.class);
    target.empty_linear = Utils.findRequiredViewAsType(source, R.id.empty_linear, "field 'empty_linear'", LinearLayout.class);
    target.empty_text = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'empty_text'", TextView.class);
    // shadow is only required to exist; it is stored as a plain View with no cast.
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
    target.make_reservation_button_text = Utils.findRequiredViewAsType(source, R.id.textview_floating_icon_button, "field 'make_reservation_button_text'", TextView.class);
    target.make_reservation_button_layout = Utils.findRequiredViewAsType(source, R.id.floating_icon_button_root, "field 'make_reservation_button_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationMainFragment target = this.target;
    // The stored target is read and nulled first, so a second unbind call finds null here and
    // throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moduleViewPager = null;
    target.tabLayout = null;
    target.reservationSucceedCheck = null;
    target.company_name = null;
    target.title = null;
    target.exit = null;
    target.sub_header = null;
    target.empty_linear = null;
    target.empty_text = null;
    target.shadow = null;
    target.make_reservation_button_text = null;
    target.make_reservation_button_layout = null;
  }
}
