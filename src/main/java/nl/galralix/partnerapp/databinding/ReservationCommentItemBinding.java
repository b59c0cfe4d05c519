/*
 * Binds the reservation_comment_item layout, which is a RelativeLayout root holding TextViews, two
 * ImageViews and a LinearLayout found by id. inflate builds the tree from that layout and passes
 * it to bind. bind checks seven children in a fixed order and also reuses the root as itemLinear.
 * The first child not found aborts with a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

public final class ReservationCommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView disclosure;

  @NonNull
  public final ImageView hasComment;

  /**
   * The root view itself, taken by cast rather than by lookup, so it matches what getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemLinear;

  @NonNull
  public final LinearLayout llPersonModule;

  @NonNull
  public final TextView moduleName;

  @NonNull
  public final TextView noReservee;

  @NonNull
  public final TextView person;

  private ReservationCommentItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull ImageView disclosure, @NonNull ImageView hasComment,
      @NonNull RelativeLayout itemLinear, @NonNull LinearLayout llPersonModule,
      @NonNull TextView moduleName, @NonNull TextView noReservee, @NonNull TextView person) {
    this.rootView = rootView;
    this.date = date;
    this.disclosure = disclosure;
    this.hasComment = hasComment;
    this.itemLinear = itemLinear;
    this.llPersonModule = llPersonModule;
    this.moduleName = moduleName;
    this.noReservee = noReservee;
    this.person = person;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies layout params, and the attach
    // happens next when requested.
    View root = inflater.inflate(R.layout.reservation_comment_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationCommentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id on the view that was not found.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.disclosure;
      ImageView disclosure = ViewBindings.findChildViewById(rootView, id);
      if (disclosure == null) {
        break missingId;
      }

      id = R.id.has_comment;
      ImageView hasComment = ViewBindings.findChildViewById(rootView, id);
      if (hasComment == null) {
        break missingId;
      }

      // This cast sits between lookups. If the root is not a RelativeLayout, an absent date,
      // disclosure or has_comment still gives a NullPointerException first; otherwise this line
      // throws ClassCastException.
      RelativeLayout itemLinear = (RelativeLayout) rootView;

      id = R.id.ll_person_module;
      LinearLayout llPersonModule = ViewBindings.findChildViewById(rootView, id);
      if (llPersonModule == null) {
        break missingId;
      }

      id = R.id.module_name;
      TextView moduleName = ViewBindings.findChildViewById(rootView, id);
      if (moduleName == null) {
        break missingId;
      }

      id = R.id.no_reservee;
      TextView noReservee = ViewBindings.findChildViewById(rootView, id);
      if (noReservee == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; rootView is passed both as the root and
      // as itemLinear.
      return new ReservationCommentItemBinding((RelativeLayout) rootView, date, disclosure,
          hasComment, itemLinear, llPersonModule, moduleName, noReservee, person);
    }
    // getResourceName turns the failed id into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
