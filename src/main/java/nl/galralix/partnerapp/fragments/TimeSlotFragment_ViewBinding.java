/*
 * Connects TimeSlotFragment's grid and title fields to the views with matching ids, throwing when
 * one is missing, and nulls them on unbind.
 */
package nl.galralix.partnerapp.fragments;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.galralix.partnerapp.R;

public class TimeSlotFragment_ViewBinding implements Unbinder {
  private TimeSlotFragment target;

  @UiThread
  public TimeSlotFragment_ViewBinding(TimeSlotFragment target, View source) {
    this.target = target;

    target.grid_time_slot = Utils.findRequiredViewAsType(source, R.id.grid_time_slot, "field 'grid_time_slot'", GridView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSlotFragment target = this.target;
    // Throws on a second unbind because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid_time_slot = null;
    target.title = null;
  }
}
