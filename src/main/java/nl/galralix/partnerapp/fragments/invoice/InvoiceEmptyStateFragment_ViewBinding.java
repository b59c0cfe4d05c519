/*
 * Binds InvoiceEmptyStateFragment's title, message and back button from the source view and undoes
 * this in unbind. The constructor looks up each required id, casts the view and assigns it to the
 * fragment field, then routes back-button clicks through a DebouncingOnClickListener to
 * onBackButtonPressed. unbind may run only once.
 */
package nl.galralix.partnerapp.fragments.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.galralix.partnerapp.R;

public class InvoiceEmptyStateFragment_ViewBinding implements Unbinder {
  private InvoiceEmptyStateFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View view7f0a0077;

  public InvoiceEmptyStateFragment_ViewBinding(final InvoiceEmptyStateFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    // The description string is used in the error raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onBackButtonPressed'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", Button.class);
    view7f0a0077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceEmptyStateFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.message = null;
    target.backButton = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view7f0a0077.setOnClickListener(null);
    view7f0a0077 = null;
  }
}
