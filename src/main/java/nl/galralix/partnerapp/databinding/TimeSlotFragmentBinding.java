/*
 * Gives typed access to the views of the time_slot_fragment layout: a RelativeLayout root, which
 * is also exposed as bottomSheetLayout, a GridView and a title TextView. inflate builds the tree
 * and delegates to bind, which looks up both children by id. bind then returns an immutable
 * binding, or throws naming the first id it could not find.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

public final class TimeSlotFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root view; bind assigns the cast root here rather than searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout bottomSheetLayout;

  @NonNull
  public final GridView gridTimeSlot;

  @NonNull
  public final TextView title;

  private TimeSlotFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheetLayout, @NonNull GridView gridTimeSlot,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.gridTimeSlot = gridTimeSlot;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSlotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSlotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because the view is added by hand
    // next. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.time_slot_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSlotFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before either
      // lookup runs.
      RelativeLayout bottomSheetLayout = (RelativeLayout) rootView;

      id = R.id.grid_time_slot;
      GridView gridTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (gridTimeSlot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TimeSlotFragmentBinding((RelativeLayout) rootView, bottomSheetLayout, gridTimeSlot,
          title);
    }
    // Only reached through a break, so id holds R.id.grid_time_slot or R.id.title, whichever
    // lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
