/*
 * Connects ChangePasswordActivity's annotated fields to views. The constructor finds each id in a
 * source view, checks its type and assigns it to the matching field. It also gives login_button
 * and pass_btn debouncing listeners that call changePassword. unbind reverses all of this and
 * throws if it is called twice.
 */
package nl.galralix.partnerapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.CapitalizedTextView;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View loginButtonView;
  private View passButtonView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The decor view is the default source, so the activity's layout must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the source or the view has a different type; the quoted
    // text names the field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.old_password = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'old_password'", EditText.class);
    target.new_password = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'new_password'", EditText.class);
    target.confirm_password = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirm_password'", EditText.class);
    View view;
    // Fetched as a plain View first because the same view needs both the typed field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'login_button' and method 'changePassword'");
    target.login_button = Utils.castView(view, R.id.login_button, "field 'login_button'", LinearLayout.class);
    loginButtonView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so repeated tapping
    // does not send several password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.new_pass_txt = Utils.findRequiredViewAsType(source, R.id.new_pass_txt, "field 'new_pass_txt'", TextView.class);
    target.old = Utils.findRequiredViewAsType(source, R.id.old, "field 'old'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pass_btn, "field 'pass_btn' and method 'changePassword'");
    target.pass_btn = Utils.castView(view, R.id.pass_btn, "field 'pass_btn'", CapitalizedTextView.class);
    passButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    target.old_text_input = Utils.findRequiredViewAsType(source, R.id.old_text_input, "field 'old_text_input'", TextView.class);
    target.new_text_input = Utils.findRequiredViewAsType(source, R.id.new_text_input, "field 'new_text_input'", TextView.class);
    target.confirm_text_input = Utils.findRequiredViewAsType(source, R.id.confirm_text_input, "field 'confirm_text_input'", TextView.class);
    target.new_pass_input = Utils.findRequiredViewAsType(source, R.id.new_pass_input, "field 'new_pass_input'", TextInputLayout.class);
    target.confirm_pass_input = Utils.findRequiredViewAsType(source, R.id.confirm_pass_input, "field 'confirm_pass_input'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Guards against a second unbind: target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so that the guard above trips on any later call.
    this.target = null;

    target.back = null;
    target.title = null;
    target.old_password = null;
    target.new_password = null;
    target.confirm_password = null;
    target.login_button = null;
    target.progressBar = null;
    target.new_pass_txt = null;
    target.old = null;
    target.pass_btn = null;
    target.old_text_input = null;
    target.new_text_input = null;
    target.confirm_text_input = null;
    target.new_pass_input = null;
    target.confirm_pass_input = null;

    // The anonymous listeners capture the activity; removing them releases that reference together
    // with the view fields.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    passButtonView.setOnClickListener(null);
    passButtonView = null;
  }
}
