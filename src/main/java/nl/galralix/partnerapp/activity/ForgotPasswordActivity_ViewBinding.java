/*
 * Finds the six views ForgotPasswordActivity uses by id under a root view and stores each in the
 * matching activity field. When only the activity is passed, the root is the window's decor view.
 * findRequiredViewAsType checks that each view exists and has the expected class, and its error
 * message names the quoted field. unbind sets every field and the stored target to null, so a
 * binding can be cleared only once; a second call throws IllegalStateException.
 */
package nl.galralix.partnerapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.CapitalizedTextView;
import nl.galralix.partnerapp.view.SDEditText;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must already hold the inflated activity_forgot_password layout, so this has to run
   * after setContentView, as onCreate does through ButterKnife.bind.
   */
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    target.login_button = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'login_button'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tit_label = Utils.findRequiredViewAsType(source, R.id.tit_label, "field 'tit_label'", TextView.class);
    target.pass_btn = Utils.findRequiredViewAsType(source, R.id.pass_btn, "field 'pass_btn'", CapitalizedTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.new_password = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'new_password'", SDEditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied and cleared before the fields are nulled, which is how a later unbind
    // call detects that the bindings are already gone.
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_button = null;
    target.back = null;
    target.tit_label = null;
    target.pass_btn = null;
    target.title = null;
    target.new_password = null;
  }
}
