/*
 * Gives typed access to the views of the time_slot_item_big layout: a FrameLayout root holding two
 * TextViews, notifications_badge and time, and an inner FrameLayout with id time_layout. inflate
 * builds the tree and hands it to bind, which finds the three children in order. bind returns an
 * immutable binding, or throws a NullPointerException naming the first id it could not find.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

public final class TimeSlotItemBigBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView notificationsBadge;

  @NonNull
  public final TextView time;

  /**
   * Looked up by id under the root, unlike getRoot(), which returns the root itself.
   */
  @NonNull
  public final FrameLayout timeLayout;

  private TimeSlotItemBigBinding(@NonNull FrameLayout rootView,
      @NonNull TextView notificationsBadge, @NonNull TextView time,
      @NonNull FrameLayout timeLayout) {
    this.rootView = rootView;
    this.notificationsBadge = notificationsBadge;
    this.time = time;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSlotItemBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSlotItemBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params for
    // that parent. Attaching happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.time_slot_item_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSlotItemBigBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.notifications_badge;
      TextView notificationsBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationsBadge == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_layout;
      FrameLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a root that is not a
      // FrameLayout surfaces as ClassCastException only when no child is missing.
      return new TimeSlotItemBigBinding((FrameLayout) rootView, notificationsBadge, time,
          timeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
