/*
 * Wraps the inflated change-password layout and holds a typed reference to each of its 19
 * id-bearing child views, plus the root. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up every required id under that root and only then calls the
 * private constructor, so a returned instance never holds a null field. A missing view ends the
 * lookup with an exception that names its id.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.CapitalizedTextView;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. It is the same view that every lookup in bind
   * searched under.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextInputLayout confirmPassInput;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final TextView confirmTextInput;

  @NonNull
  public final ScrollView fadLabel;

  @NonNull
  public final LinearLayout loginButton;

  @NonNull
  public final TextInputLayout newPassInput;

  @NonNull
  public final LinearLayout newPassLinear;

  @NonNull
  public final TextView newPassTxt;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final TextView newTextInput;

  @NonNull
  public final TextView old;

  @NonNull
  public final LinearLayout oldPassLinear;

  @NonNull
  public final EditText oldPassword;

  @NonNull
  public final TextView oldTextInput;

  @NonNull
  public final CapitalizedTextView passBtn;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only caller, and it calls only after every lookup has returned a view.
   * Fields are final and never reassigned after this point.
   */
  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView back,
      @NonNull TextInputLayout confirmPassInput, @NonNull EditText confirmPassword,
      @NonNull TextView confirmTextInput, @NonNull ScrollView fadLabel,
      @NonNull LinearLayout loginButton, @NonNull TextInputLayout newPassInput,
      @NonNull LinearLayout newPassLinear, @NonNull TextView newPassTxt,
      @NonNull EditText newPassword, @NonNull TextView newTextInput, @NonNull TextView old,
      @NonNull LinearLayout oldPassLinear, @NonNull EditText oldPassword,
      @NonNull TextView oldTextInput, @NonNull CapitalizedTextView passBtn,
      @NonNull ProgressBar progressbar, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.back = back;
    this.confirmPassInput = confirmPassInput;
    this.confirmPassword = confirmPassword;
    this.confirmTextInput = confirmTextInput;
    this.fadLabel = fadLabel;
    this.loginButton = loginButton;
    this.newPassInput = newPassInput;
    this.newPassLinear = newPassLinear;
    this.newPassTxt = newPassTxt;
    this.newPassword = newPassword;
    this.newTextInput = newTextInput;
    this.old = old;
    this.oldPassLinear = oldPassLinear;
    this.oldPassword = oldPassword;
    this.oldTextInput = oldTextInput;
    this.passBtn = passBtn;
    this.progressbar = progressbar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach. The returned root therefore has no layout params built from
    // a parent and is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching is requested. With true,
    // LayoutInflater returns the parent rather than the inflated root, and bind needs the root.
    // The parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // a NullPointerException after inflation.
      parent.addView(root);
    }
    // Both inflate paths end here, so they share bind's checks and its failure message.
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // Every successful lookup falls through to the next. A null result breaks out of the block
    // with id still holding the id that failed, which the code after the block reports.
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are absent the first
      // one alphabetically is reported. If both back and title are missing, the error names back.
      id = R.id.action_bar;
      // findChildViewById returns the generic type the variable asks for. A view that has this id
      // but another class fails with a ClassCastException here, not with the missing-id error.
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.confirm_pass_input;
      TextInputLayout confirmPassInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassInput == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      EditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirm_text_input;
      TextView confirmTextInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextInput == null) {
        break missingId;
      }

      id = R.id.fad_label;
      ScrollView fadLabel = ViewBindings.findChildViewById(rootView, id);
      if (fadLabel == null) {
        break missingId;
      }

      id = R.id.login_button;
      LinearLayout loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.new_pass_input;
      TextInputLayout newPassInput = ViewBindings.findChildViewById(rootView, id);
      if (newPassInput == null) {
        break missingId;
      }

      id = R.id.new_pass_linear;
      LinearLayout newPassLinear = ViewBindings.findChildViewById(rootView, id);
      if (newPassLinear == null) {
        break missingId;
      }

      id = R.id.new_pass_txt;
      TextView newPassTxt = ViewBindings.findChildViewById(rootView, id);
      if (newPassTxt == null) {
        break missingId;
      }

      id = R.id.new_password;
      EditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.new_text_input;
      TextView newTextInput = ViewBindings.findChildViewById(rootView, id);
      if (newTextInput == null) {
        break missingId;
      }

      id = R.id.old;
      TextView old = ViewBindings.findChildViewById(rootView, id);
      if (old == null) {
        break missingId;
      }

      id = R.id.old_pass_linear;
      LinearLayout oldPassLinear = ViewBindings.findChildViewById(rootView, id);
      if (oldPassLinear == null) {
        break missingId;
      }

      id = R.id.old_password;
      EditText oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.old_text_input;
      TextView oldTextInput = ViewBindings.findChildViewById(rootView, id);
      if (oldTextInput == null) {
        break missingId;
      }

      id = R.id.pass_btn;
      CapitalizedTextView passBtn = ViewBindings.findChildViewById(rootView, id);
      if (passBtn == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all 19 lookups returned non-null views. The root must itself be a
      // RelativeLayout, or this cast throws a ClassCastException.
      return new ActivityChangePasswordBinding((RelativeLayout) rootView, actionBar, back,
          confirmPassInput, confirmPassword, confirmTextInput, fadLabel, loginButton, newPassInput,
          newPassLinear, newPassTxt, newPassword, newTextInput, old, oldPassLinear, oldPassword,
          oldTextInput, passBtn, progressbar, title);
    }
    // getResourceName gives the package-qualified name, such as the form package:id/back when back
    // is the missing view. That is more useful in the message than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
