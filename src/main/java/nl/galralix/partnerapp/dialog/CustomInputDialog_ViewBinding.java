/*
 * Connects the seven view fields of a CustomInputDialog to views found by id, and clears them
 * again. The one-argument constructor searches the dialog window's decor view, so it only works
 * after the dialog's content has been set; the two-argument constructor searches any given root.
 * Each lookup checks the view's class and fails with an error naming the field if the view is
 * missing or of another type. unbind nulls every field and throws if it is called a second time.
 */
package nl.galralix.partnerapp.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.view.SDBaseEditText;

public class CustomInputDialog_ViewBinding implements Unbinder {
  private CustomInputDialog target;

  @UiThread
  public CustomInputDialog_ViewBinding(CustomInputDialog target) {
    // The decor view contains the layout set by setContentView, so this binding must follow that
    // call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomInputDialog_ViewBinding(CustomInputDialog target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleTextView'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'messageTextView'", TextView.class);
    target.inputPlaceholderTextView = Utils.findRequiredViewAsType(source, R.id.txt_input_palceholder, "field 'inputPlaceholderTextView'", TextView.class);
    // The view must be an SDBaseEditText, because the dialog calls its state methods.
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_input, "field 'inputEditText'", SDBaseEditText.class);
    target.cancelButtonTextView = Utils.findRequiredViewAsType(source, R.id.txt_cancel_button, "field 'cancelButtonTextView'", TextView.class);
    target.actionButtonTextView = Utils.findRequiredViewAsType(source, R.id.txt_action_button, "field 'actionButtonTextView'", TextView.class);
    target.errorMessageTextView = Utils.findRequiredViewAsType(source, R.id.txt_error_message, "field 'errorMessageTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomInputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail instead of running again.
    this.target = null;

    target.titleTextView = null;
    target.messageTextView = null;
    target.inputPlaceholderTextView = null;
    target.inputEditText = null;
    target.cancelButtonTextView = null;
    target.actionButtonTextView = null;
    target.errorMessageTextView = null;
  }
}
