/*
 * Binds the person fragment's recyclerView to the view with id recyclerview in the given root.
 * unbind clears both that field and the stored target.
 */
package nl.galralix.partnerapp.fragments.makereservation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.galralix.partnerapp.R;

public class ReservationSelectPersonFragment_ViewBinding implements Unbinder {
  private ReservationSelectPersonFragment target;

  @UiThread
  public ReservationSelectPersonFragment_ViewBinding(ReservationSelectPersonFragment target, View source) {
    this.target = target;

    // Fails fast with an exception when the layout lacks a RecyclerView under this id; the quoted
    // field name is used in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationSelectPersonFragment target = this.target;
    // Only the first unbind succeeds; after it, target is null and every later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
