/*
 * Holds typed references to the three TextViews of the activity_activate_polling layout and to its
 * RelativeLayout root. inflate builds the tree unattached, adds it to the parent when asked, and
 * calls bind. bind resolves each child by id and either returns a full binding or throws a
 * NullPointerException naming the first missing id.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

@SuppressWarnings("ALL")
public final class ActivityActivatePollingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activateAccount;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView message;

  private ActivityActivatePollingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activateAccount, @NonNull TextView logout, @NonNull TextView message) {
    this.rootView = rootView;
    this.activateAccount = activateAccount;
    this.logout = logout;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivatePollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivatePollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the returned root the layout's own RelativeLayout, which bind
    // then casts.
    View root = inflater.inflate(R.layout.activity_activate_polling, parent, false);
    if (attachToParent) {
      // A null parent here throws when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivatePollingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is activate_account, logout, message, so a layout lacking logout and message reports
    // logout.
    missingId: {
      id = R.id.activate_account;
      TextView activateAccount = ViewBindings.findChildViewById(rootView, id);
      if (activateAccount == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityActivatePollingBinding((RelativeLayout) rootView, activateAccount, logout,
          message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
