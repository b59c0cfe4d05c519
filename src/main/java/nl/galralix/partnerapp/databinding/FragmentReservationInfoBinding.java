/*
 * Binds the reservation-info layout, whose root is a CoordinatorLayout, into one object of typed
 * fields. Several entries are included sub-layouts. For each one, bind first finds the container
 * view by ID and then passes it to that sub-layout's own binding class, so callers reach the inner
 * views through nested binding objects. inflate builds the tree and delegates to bind, and any
 * missing ID stops bind with an exception naming it. rootLayout and rootView hold the same view.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

/** A view binding for the 'fragment_reservation_info.xml' layout file. */
public final class FragmentReservationInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root as the public rootView field, so the two
   * always refer to one object.
   */
  @NonNull private final CoordinatorLayout rootLayout;

  public final CheckBox arrangementCheckBox;

  public final LinearLayout arrangementSection;

  /**
   * A nested binding, not a View: its own fields reach the views inside the included layout.
   */
  public final ReservationItemEditTextBinding commentEditText;

  /**
   * Looked up like the others but stored as a plain View, so a view of any class with this ID is
   * accepted.
   */
  public final View divider1;

  public final ReservationItemEditTextBinding lastNameEditText;

  public final ReservationItemEditTextBinding nameEditText;

  public final ReservationItemPhoneEditTextBinding phoneEditView;

  public final ReservationListItemBinding reservationDate;

  public final ReservationListItemBinding reservationPersonAmount;

  /**
   * Public alias of the root. Unlike the other fields, it is not found by ID but taken from the
   * view passed to bind.
   */
  @NonNull public final CoordinatorLayout rootView;

  /**
   * The argument order must match the call in bind. Three parameters share
   * ReservationItemEditTextBinding and two share ReservationListItemBinding, so a swap would
   * compile but mix up the fields.
   */
  private FragmentReservationInfoBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull CheckBox arrangementCheckBox, @NonNull LinearLayout arrangementSection,
      @NonNull ReservationItemEditTextBinding commentEditText, @NonNull View divider1,
      @NonNull ReservationItemEditTextBinding lastNameEditText,
      @NonNull ReservationItemEditTextBinding nameEditText,
      @NonNull ReservationItemPhoneEditTextBinding phoneEditView,
      @NonNull ReservationListItemBinding reservationDate,
      @NonNull ReservationListItemBinding reservationPersonAmount,
      @NonNull CoordinatorLayout rootView) {
    this.rootLayout = rootLayout;
    this.arrangementCheckBox = arrangementCheckBox;
    this.arrangementSection = arrangementSection;
    this.commentEditText = commentEditText;
    this.divider1 = divider1;
    this.lastNameEditText = lastNameEditText;
    this.nameEditText = nameEditText;
    this.phoneEditView = phoneEditView;
    this.reservationDate = reservationDate;
    this.reservationPersonAmount = reservationPersonAmount;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentReservationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root. Attaching, if requested,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reservation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationInfoBinding bind(@NonNull View rootView) {
    // Keeps the ID being resolved, so after a break the error names the view that was missing.
    int id;
    // Searches stop at the first absent ID. For example, if divider1 is missing, id stays
    // R.id.divider1 and the lookups after it never run.
    missingId: {
      id = R.id.arrangement_checkBox;
      CheckBox arrangementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (arrangementCheckBox == null) {
        break missingId;
      }

      id = R.id.arrangement_section;
      LinearLayout arrangementSection = ViewBindings.findChildViewById(rootView, id);
      if (arrangementSection == null) {
        break missingId;
      }

      id = R.id.comment_edit_text;
      // The container is read as a plain View, because only the nested binding class needs its
      // concrete type.
      View commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }
      // Runs only after the null check, so the sub-layout's bind never receives null. The same
      // find-then-bind pair repeats for each included layout below.
      ReservationItemEditTextBinding binding_commentEditText = ReservationItemEditTextBinding.bind(commentEditText);

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.last_name_edit_text;
      View lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }
      ReservationItemEditTextBinding binding_lastNameEditText = ReservationItemEditTextBinding.bind(lastNameEditText);

      id = R.id.name_edit_text;
      View nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }
      ReservationItemEditTextBinding binding_nameEditText = ReservationItemEditTextBinding.bind(nameEditText);

      id = R.id.phone_edit_view;
      View phoneEditView = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditView == null) {
        break missingId;
      }
      ReservationItemPhoneEditTextBinding binding_phoneEditView = ReservationItemPhoneEditTextBinding.bind(phoneEditView);

      id = R.id.reservation_date;
      View reservationDate = ViewBindings.findChildViewById(rootView, id);
      if (reservationDate == null) {
        break missingId;
      }
      ReservationListItemBinding binding_reservationDate = ReservationListItemBinding.bind(reservationDate);

      id = R.id.reservation_person_amount;
      View reservationPersonAmount = ViewBindings.findChildViewById(rootView, id);
      if (reservationPersonAmount == null) {
        break missingId;
      }
      ReservationListItemBinding binding_reservationPersonAmount = ReservationListItemBinding.bind(reservationPersonAmount);

      // Same cast as the first constructor argument; it fills the public rootView field. A root
      // that is not a CoordinatorLayout throws ClassCastException.
      CoordinatorLayout rootViewLayout = (CoordinatorLayout) rootView;

      return new FragmentReservationInfoBinding((CoordinatorLayout) rootView, arrangementCheckBox,
          arrangementSection, binding_commentEditText, divider1, binding_lastNameEditText,
          binding_nameEditText, binding_phoneEditView, binding_reservationDate,
          binding_reservationPersonAmount, rootViewLayout);
    }
    // Reached only through a break. The resource name makes the message name the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
