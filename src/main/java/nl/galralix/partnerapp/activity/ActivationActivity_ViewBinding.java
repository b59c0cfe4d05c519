/*
 * Binds six TextViews of an ActivationActivity by resource id into its fields and releases them on
 * unbind. Binding must come before any use of those fields, and unbind works only once.
 */
package nl.galralix.partnerapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.galralix.partnerapp.R;

public class ActivationActivity_ViewBinding implements Unbinder {
  private ActivationActivity target;

  /**
   * Searches from the window's decor view, which requires setContentView to have run already.
   */
  public ActivationActivity_ViewBinding(ActivationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivationActivity_ViewBinding(ActivationActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup fail with a message that names
    // the quoted field.
    target.megabutton = Utils.findRequiredViewAsType(source, R.id.megabutton, "field 'megabutton'", TextView.class);
    target.login_button_medewerker = Utils.findRequiredViewAsType(source, R.id.login_button_medewerker, "field 'login_button_medewerker'", TextView.class);
    target.login_button_partner = Utils.findRequiredViewAsType(source, R.id.login_button_partner, "field 'login_button_partner'", TextView.class);
    target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivationActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.megabutton = null;
    target.login_button_medewerker = null;
    target.login_button_partner = null;
    target.logout = null;
    target.header = null;
    target.message = null;
  }
}
