/*
 * Binds the deal fragment's recyclerView to the view with id recyclerview in the given root.
 * unbind later clears both the field and the stored target.
 */
package nl.galralix.partnerapp.fragments.makereservation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.galralix.partnerapp.R;

public class ReservationSelectDealFragment_ViewBinding implements Unbinder {
  private ReservationSelectDealFragment target;

  @UiThread
  public ReservationSelectDealFragment_ViewBinding(ReservationSelectDealFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws rather than returning null, so the fragment's layout must
    // contain a RecyclerView with this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationSelectDealFragment target = this.target;
    // Guards against unbinding twice: target is nulled on the first call, so any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
