/*
 * Assigns PhotoBottomSheetFragment's three action rows and their three labels from the inflated
 * layout, and clears them again on unbind. Each lookup is required: an absent id or a view of
 * another type throws when the binding is constructed, and the failing field is named in the
 * message.
 */
package nl.galralix.partnerapp.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.galralix.partnerapp.R;

public class PhotoBottomSheetFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. Unbind sets this to null to mark the binding as cleared.
   */
  private PhotoBottomSheetFragment target;

  public PhotoBottomSheetFragment_ViewBinding(PhotoBottomSheetFragment target, View source) {
    this.target = target;

    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", LinearLayout.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", LinearLayout.class);
    target.view_photo = Utils.findRequiredViewAsType(source, R.id.view_photo, "field 'view_photo'", LinearLayout.class);
    target.open_foto = Utils.findRequiredViewAsType(source, R.id.open_foto, "field 'open_foto'", TextView.class);
    target.delete_foto = Utils.findRequiredViewAsType(source, R.id.delete_foto, "field 'delete_foto'", TextView.class);
    target.share_foto = Utils.findRequiredViewAsType(source, R.id.share_foto, "field 'share_foto'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoBottomSheetFragment target = this.target;
    // Unbinding twice throws, so each binding can be unbound only once. Afterwards, the fragment's
    // view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
    target.share = null;
    target.view_photo = null;
    target.open_foto = null;
    target.delete_foto = null;
    target.share_foto = null;
  }
}
