/*
 * Holds the three views of one selectable row after a single lookup: the container, the count or
 * selection text, and the title. inflate creates the row without attaching it, attaches it by hand
 * when asked, and passes it to bind. bind checks the ids in a fixed order, selection_container,
 * then selection_count, then title_textView, and throws for the first one that is missing.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

/**
 * View binding for reservation_list_item, one selectable row of the reservation details form: a
 * title and the current selection.
 */
public final class ReservationListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout selectionContainer;

  @NonNull
  public final TextView selectionCount;

  @NonNull
  public final TextView titleTextView;

  private ReservationListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout selectionContainer, @NonNull TextView selectionCount,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.selectionContainer = selectionContainer;
    this.selectionCount = selectionCount;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form inflates without a parent and never attaches, so the caller adds the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reservation_list_item, parent, false);
    // Adding the view here, rather than letting the inflater attach it, means bind always gets the
    // row's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block collects every missing-view case in one place. id is updated before each
    // lookup, so the exception names the view that failed.
    missingId: {
      id = R.id.selection_container;
      RelativeLayout selectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectionContainer == null) {
        break missingId;
      }

      // Example of the check order: if both selection_count and title_textView are missing, only
      // selection_count is reported, because the first failure ends the search.
      id = R.id.selection_count;
      TextView selectionCount = ViewBindings.findChildViewById(rootView, id);
      if (selectionCount == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes the row's root is a LinearLayout; bind throws a ClassCastException on any
      // other root.
      return new ReservationListItemBinding((LinearLayout) rootView, selectionContainer,
          selectionCount, titleTextView);
    }
    // getResourceName gives the readable package:type/name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
