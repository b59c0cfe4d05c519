/*
 * Binds the time bottom sheet's five views into fields of a TimeBottomSheetDialogFragment as soon
 * as the binding is constructed: two buttons, a title, and hour and minute pickers. unbind clears
 * them again. The binding must be created after the layout holding these ids exists.
 * findRequiredViewAsType throws an exception naming the field when a view is absent or is of
 * another type.
 */
package nl.galralix.partnerapp.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.galralix.partnerapp.R;

public class TimeBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private TimeBottomSheetDialogFragment target;

  public TimeBottomSheetDialogFragment_ViewBinding(TimeBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.bottomsheet_back_button, "field 'backButton'", Button.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.bottomsheet_ok_button, "field 'okButton'", Button.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.bottomsheet_title_textView, "field 'titleTextView'", TextView.class);
    target.hourNumberPicker = Utils.findRequiredViewAsType(source, R.id.hour_picker, "field 'hourNumberPicker'", NumberPicker.class);
    target.minuteNumberPicker = Utils.findRequiredViewAsType(source, R.id.minute_picker, "field 'minuteNumberPicker'", NumberPicker.class);
  }

  @Override
  public void unbind() {
    TimeBottomSheetDialogFragment target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.okButton = null;
    target.titleTextView = null;
    target.hourNumberPicker = null;
    target.minuteNumberPicker = null;
  }
}
