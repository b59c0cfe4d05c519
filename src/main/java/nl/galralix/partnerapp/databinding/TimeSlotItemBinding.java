/*
 * Gives typed access to the views of the time_slot_item layout: a FrameLayout root with two
 * TextViews, notifications_badge and time, and a nested FrameLayout with id time_layout. Both
 * inflate overloads end in bind, which looks up the three ids in turn and either builds an
 * immutable binding or throws for the first id that is absent.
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

public final class TimeSlotItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView notificationsBadge;

  @NonNull
  public final TextView time;

  @NonNull
  public final FrameLayout timeLayout;

  private TimeSlotItemBinding(@NonNull FrameLayout rootView,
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
  public static TimeSlotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; a true attachToParent adds it on the next
    // line, which requires a non-null parent.
    View root = inflater.inflate(R.layout.time_slot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSlotItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // If time_slot_item lacks notifications_badge, this first break leaves id at
      // R.id.notifications_badge. The message then reports that name even if time and time_layout
      // are missing too.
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

      // The root FrameLayout cast happens only after every child lookup has succeeded.
      return new TimeSlotItemBinding((FrameLayout) rootView, notificationsBadge, time, timeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
