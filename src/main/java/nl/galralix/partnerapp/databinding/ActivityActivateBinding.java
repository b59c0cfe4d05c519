/*
 * Holds typed references to the six TextViews of the activity_activate layout and to its
 * LinearLayout root. inflate builds the tree without attaching it, attaches it on request, and
 * hands it to bind. bind finds each child by id and returns a complete binding, or throws a
 * NullPointerException that names the first id it could not resolve.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

@SuppressWarnings("ALL")
public final class ActivityActivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView loginButtonMedewerker;

  @NonNull
  public final TextView loginButtonPartner;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView megabutton;

  @NonNull
  public final TextView message;

  private ActivityActivateBinding(@NonNull LinearLayout rootView, @NonNull TextView header,
      @NonNull TextView loginButtonMedewerker, @NonNull TextView loginButtonPartner,
      @NonNull TextView logout, @NonNull TextView megabutton, @NonNull TextView message) {
    this.rootView = rootView;
    this.header = header;
    this.loginButtonMedewerker = loginButtonMedewerker;
    this.loginButtonPartner = loginButtonPartner;
    this.logout = logout;
    this.megabutton = megabutton;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets bind read this layout's root instead of the parent.
    View root = inflater.inflate(R.layout.activity_activate, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run header, login_button_medewerker, login_button_partner, logout, megabutton,
    // message; if only message is missing, the five earlier lookups succeed and id still holds
    // message's id at the break.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.login_button_medewerker;
      TextView loginButtonMedewerker = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonMedewerker == null) {
        break missingId;
      }

      id = R.id.login_button_partner;
      TextView loginButtonPartner = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonPartner == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.megabutton;
      TextView megabutton = ViewBindings.findChildViewById(rootView, id);
      if (megabutton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new ActivityActivateBinding((LinearLayout) rootView, header, loginButtonMedewerker,
          loginButtonPartner, logout, megabutton, message);
    }
    // The resource name of the id left by the failed lookup becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
