/*
 * Binds the open_time_fragment layout, which is a LinearLayout root holding two TimePickers and a
 * further LinearLayout. inflate builds the tree from that layout and passes it to bind. bind looks
 * up the three children in a fixed order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

public final class OpenTimeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimePicker dialogStartTimeTimePicker;

  @NonNull
  public final TimePicker dialogStopTimeTimePicker;

  /**
   * Though named timePicker, this is a LinearLayout found under R.id.time_picker, separate from
   * the two TimePicker fields.
   */
  @NonNull
  public final LinearLayout timePicker;

  private OpenTimeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TimePicker dialogStartTimeTimePicker, @NonNull TimePicker dialogStopTimeTimePicker,
      @NonNull LinearLayout timePicker) {
    this.rootView = rootView;
    this.dialogStartTimeTimePicker = dialogStartTimeTimePicker;
    this.dialogStopTimeTimePicker = dialogStopTimeTimePicker;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenTimeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only shapes the root's layout params; false keeps the inflater from attaching,
    // which the next lines do when attachToParent is true.
    View root = inflater.inflate(R.layout.open_time_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenTimeFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The start picker is checked before the stop picker, so if both are absent the message
      // names dialog_start_time_timePicker.
      id = R.id.dialog_start_time_timePicker;
      TimePicker dialogStartTimeTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartTimeTimePicker == null) {
        break missingId;
      }

      id = R.id.dialog_stop_time_timePicker;
      TimePicker dialogStopTimeTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dialogStopTimeTimePicker == null) {
        break missingId;
      }

      id = R.id.time_picker;
      LinearLayout timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout and runs only after all three lookups
      // pass.
      return new OpenTimeFragmentBinding((LinearLayout) rootView, dialogStartTimeTimePicker,
          dialogStopTimeTimePicker, timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
