/*
 * Connects the fragment's annotated fields to views in its inflated layout and disconnects them
 * again. The constructor looks up each id in the source view and assigns the typed result to the
 * matching field on the fragment. unbind sets those same fields back to null. Each instance can be
 * unbound once.
 */
package nl.galralix.partnerapp.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ceryle.segmentedbutton.SegmentedButton;
import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.CapitalizedTextView;
import nl.galralix.partnerapp.helpers.CustomIntervalTimePicker;

public class SetTimeBottomSheetFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the same fragment's fields; it is set to null once unbinding is
   * done.
   */
  private SetTimeBottomSheetFragment target;

  public SetTimeBottomSheetFragment_ViewBinding(SetTimeBottomSheetFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type; the quoted field description is used in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", LinearLayout.class);
    target.time_picker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'time_picker'", LinearLayout.class);
    target.dialog_start_time_timePicker = Utils.findRequiredViewAsType(source, R.id.dialog_start_time_timePicker, "field 'dialog_start_time_timePicker'", CustomIntervalTimePicker.class);
    target.dialog_stop_time_timePicker = Utils.findRequiredViewAsType(source, R.id.dialog_stop_time_timePicker, "field 'dialog_stop_time_timePicker'", CustomIntervalTimePicker.class);
    target.save_button = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'save_button'", CapitalizedTextView.class);
    target.segmentedButtonGroup = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroup, "field 'segmentedButtonGroup'", SegmentedButtonGroup.class);
    target.open_button = Utils.findRequiredViewAsType(source, R.id.open_button, "field 'open_button'", SegmentedButton.class);
    target.request_button = Utils.findRequiredViewAsType(source, R.id.request_button, "field 'request_button'", SegmentedButton.class);
    target.close_button = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'close_button'", SegmentedButton.class);
  }

  @Override
  public void unbind() {
    SetTimeBottomSheetFragment target = this.target;
    // Calling unbind a second time fails fast here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding onto the old view hierarchy once
    // the views are released.
    target.title = null;
    target.send = null;
    target.time_picker = null;
    target.dialog_start_time_timePicker = null;
    target.dialog_stop_time_timePicker = null;
    target.save_button = null;
    target.segmentedButtonGroup = null;
    target.open_button = null;
    target.request_button = null;
    target.close_button = null;
  }
}
