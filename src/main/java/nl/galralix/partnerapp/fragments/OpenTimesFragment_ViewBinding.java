/*
 * Binds OpenTimesFragment's time picker field to the required time_picker view. Construction fails
 * if the view is absent or is not a LinearLayout. Unbind nulls the field, and a second unbind
 * throws.
 */
package nl.galralix.partnerapp.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.galralix.partnerapp.R;

public class OpenTimesFragment_ViewBinding implements Unbinder {
  private OpenTimesFragment target;

  public OpenTimesFragment_ViewBinding(OpenTimesFragment target, View source) {
    this.target = target;

    target.time_picker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'time_picker'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OpenTimesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time_picker = null;
  }
}
