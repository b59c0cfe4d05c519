/*
 * Binds item_calendar_reservation_view_cell: a ConstraintLayout root whose one bound child is a
 * ReservationCalendarView with id calendar_view. bind requires that child and throws with its
 * resource name when it is absent. Both inflate overloads build the tree and go through bind.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.view.calendarView.view.ReservationCalendarView;

public final class ItemCalendarReservationViewCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReservationCalendarView calendarView;

  private ItemCalendarReservationViewCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReservationCalendarView calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarReservationViewCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarReservationViewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the cell's own ConstraintLayout root, not parent; attachToParent with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.item_calendar_reservation_view_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarReservationViewCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view found under calendar_view is cast to ReservationCalendarView on assignment, so a
      // different view type under that id throws ClassCastException instead of binding.
      id = R.id.calendar_view;
      ReservationCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing calendar_view is reported
      // before a wrong root type.
      return new ItemCalendarReservationViewCellBinding((ConstraintLayout) rootView, calendarView);
    }
    // Runs only when calendar_view was not found; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
