/*
 * Binds the three TextViews of an ActivationPollingActivity and wires two of them to its click
 * handlers. It keeps those two views so unbind can detach their listeners. Each field is set and
 * its listener attached from the same looked-up view. Unbind must follow a bind and works only
 * once.
 */
package nl.galralix.partnerapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.galralix.partnerapp.R;

public class ActivationPollingActivity_ViewBinding implements Unbinder {
  private ActivationPollingActivity target;

  private View activateAccountView;

  private View logoutView;

  public ActivationPollingActivity_ViewBinding(ActivationPollingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivationPollingActivity_ViewBinding(final ActivationPollingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView checks only that the view is present, and castView then checks its type.
    // The description names both the field and the handler, so a failure identifies each.
    view = Utils.findRequiredView(source, R.id.activate_account, "field 'activateAccount' and method 'onAccountActivationClicked'");
    target.activateAccount = Utils.castView(view, R.id.activate_account, "field 'activateAccount'", TextView.class);
    activateAccountView = view;
    // The debouncing listener lets ButterKnife drop rapid repeated clicks, so a quick double tap
    // does not open two activation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountActivationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onAccountLogoutClicked'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountLogoutClicked();
      }
    });
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivationPollingActivity target = this.target;
    // The target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activateAccount = null;
    target.logout = null;
    target.message = null;

    // Listeners are removed from the kept views so they no longer reference the target after
    // unbind.
    activateAccountView.setOnClickListener(null);
    activateAccountView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
