/*
 * Connects the four view fields of an AmountBottomSheetDialogFragment to views inside a given
 * root, and clears them again. The constructor looks up each view by id and checks its class,
 * failing with an error that names the field if the view is absent or of another type. unbind
 * nulls the fields and may be called only once.
 */
package nl.galralix.partnerapp.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.galralix.partnerapp.R;

public class AmountBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private AmountBottomSheetDialogFragment target;

  @UiThread
  public AmountBottomSheetDialogFragment_ViewBinding(AmountBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.bottomsheet_back_button, "field 'backButton'", Button.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.bottomsheet_ok_button, "field 'okButton'", Button.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.bottomsheet_title_textView, "field 'titleTextView'", TextView.class);
    target.amountNumberPicker = Utils.findRequiredViewAsType(source, R.id.amount_number_picker, "field 'amountNumberPicker'", NumberPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmountBottomSheetDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with the exception above instead of running
    // again.
    this.target = null;

    target.backButton = null;
    target.okButton = null;
    target.titleTextView = null;
    target.amountNumberPicker = null;
  }
}
