/*
 * Gives typed access to the notification_badge_large layout, which is a FrameLayout root holding
 * one badge TextView. inflate creates the tree from that layout and always ends in bind. bind
 * looks the badge up by id and refuses a tree that does not contain it.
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

public final class NotificationBadgeLargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView notificationsBadge;

  private NotificationBadgeLargeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView notificationsBadge) {
    this.rootView = rootView;
    this.notificationsBadge = notificationsBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBadgeLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree unattached, and a root inflated without a parent gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBadgeLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_badge_large, parent, false);
    if (attachToParent) {
      // A true attachToParent dereferences parent, so it then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBadgeLargeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.notifications_badge;
      TextView notificationsBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationsBadge == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the badge lookup
      // has already succeeded.
      return new NotificationBadgeLargeBinding((FrameLayout) rootView, notificationsBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
