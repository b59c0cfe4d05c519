/*
 * Gives typed access to the forgot password screen, rooted in a RelativeLayout: a RelativeLayout
 * action bar, a back ImageView, two TextViews, an SDEditText, a LinearLayout and a
 * CapitalizedTextView. Callers go through inflate or bind. bind checks seven children in order and
 * throws on the first missing one; otherwise it casts the root to RelativeLayout and builds the
 * binding.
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
import nl.galralix.partnerapp.helpers.CapitalizedTextView;
import nl.galralix.partnerapp.view.SDEditText;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Held as RelativeLayout because bind casts the root to it; actionBar is a separate
   * RelativeLayout found inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout loginButton;

  @NonNull
  public final SDEditText newPassword;

  @NonNull
  public final CapitalizedTextView passBtn;

  @NonNull
  public final TextView titLabel;

  @NonNull
  public final TextView title;

  /**
   * Private so only bind builds instances, after all seven lookups succeed.
   */
  private ActivityForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView back,
      @NonNull LinearLayout loginButton, @NonNull SDEditText newPassword,
      @NonNull CapitalizedTextView passBtn, @NonNull TextView titLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.back = back;
    this.loginButton = loginButton;
    this.newPassword = newPassword;
    this.passBtn = passBtn;
    this.titLabel = titLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout root, not the parent; the manual addView
    // then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves this block with id naming the missing view; e.g. a layout without
    // new_password passes action_bar, back and login_button, then reports new_password.
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.login_button;
      LinearLayout loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.new_password;
      SDEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.pass_btn;
      CapitalizedTextView passBtn = ViewBindings.findChildViewById(rootView, id);
      if (passBtn == null) {
        break missingId;
      }

      id = R.id.tit_label;
      TextView titLabel = ViewBindings.findChildViewById(rootView, id);
      if (titLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityForgotPasswordBinding((RelativeLayout) rootView, actionBar, back,
          loginButton, newPassword, passBtn, titLabel, title);
    }
    // Converts the id to its package:id/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
