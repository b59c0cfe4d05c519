/*
 * Binds the activity_reservation layout, whose root is a CoordinatorLayout, to twelve typed fields
 * for its child views. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds each child by id in a fixed order and builds the object only once all twelve are present;
 * otherwise it throws a NullPointerException naming the first missing id. The fields are final and
 * set once in the private constructor, so a binding keeps pointing at the views of the tree it was
 * built from.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import nl.galralix.partnerapp.R;

public final class ActivityReservationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final LinearLayout emptyLinear;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView exit;

  @NonNull
  public final ImageView reservationCheck;

  /**
   * Declared as plain View, so the view under this id may be of any view class without failing the
   * bind.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final RelativeLayout subHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleLb;

  @NonNull
  public final ViewPager viewpagerYears;

  private ActivityReservationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView companyName, @NonNull LinearLayout emptyLinear, @NonNull TextView emptyText,
      @NonNull TextView exit, @NonNull ImageView reservationCheck, @NonNull View shadow,
      @NonNull RelativeLayout subHeader, @NonNull TabLayout tabLayout, @NonNull TextView textView,
      @NonNull TextView title, @NonNull TextView titleLb, @NonNull ViewPager viewpagerYears) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.emptyLinear = emptyLinear;
    this.emptyText = emptyText;
    this.exit = exit;
    this.reservationCheck = reservationCheck;
    this.shadow = shadow;
    this.subHeader = subHeader;
    this.tabLayout = tabLayout;
    this.textView = textView;
    this.title = title;
    this.titleLb = titleLb;
    this.viewpagerYears = viewpagerYears;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the result is detached and its root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root, not the parent;
    // attaching happens afterwards through addView, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in this order, so when several ids are missing only the earliest one is
    // reported; for example, with both tab_layout and title absent, the message names tab_layout.
    missingId: {
      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.empty_linear;
      LinearLayout emptyLinear = ViewBindings.findChildViewById(rootView, id);
      if (emptyLinear == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.reservation_check;
      ImageView reservationCheck = ViewBindings.findChildViewById(rootView, id);
      if (reservationCheck == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.sub_header;
      RelativeLayout subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_lb;
      TextView titleLb = ViewBindings.findChildViewById(rootView, id);
      if (titleLb == null) {
        break missingId;
      }

      id = R.id.viewpager_years;
      ViewPager viewpagerYears = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerYears == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a CoordinatorLayout; any other root type fails here
      // with a ClassCastException, even after all children were found.
      return new ActivityReservationBinding((CoordinatorLayout) rootView, companyName, emptyLinear,
          emptyText, exit, reservationCheck, shadow, subHeader, tabLayout, textView, title, titleLb,
          viewpagerYears);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns it into
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
