/*
 * Binds the photo_bottom layout, which is a LinearLayout root holding three LinearLayout rows and
 * three TextViews. inflate builds the tree from that layout and passes it to bind. bind reuses the
 * root as bottomSheetLayout and looks the six children up by id in a fixed order. The first one
 * absent stops the bind with a NullPointerException naming its id, so no partly filled binding is
 * ever returned.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

public final class PhotoBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, so it and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final TextView deleteFoto;

  @NonNull
  public final TextView openFoto;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView shareFoto;

  @NonNull
  public final LinearLayout viewPhoto;

  private PhotoBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull LinearLayout delete,
      @NonNull TextView deleteFoto, @NonNull TextView openFoto, @NonNull LinearLayout share,
      @NonNull TextView shareFoto, @NonNull LinearLayout viewPhoto) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.delete = delete;
    this.deleteFoto = deleteFoto;
    this.openFoto = openFoto;
    this.share = share;
    this.shareFoto = shareFoto;
    this.viewPhoto = viewPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes only the root's layout params here; false leaves attaching to the next lines,
    // so root is the layout and not parent.
    View root = inflater.inflate(R.layout.photo_bottom, parent, false);
    if (attachToParent) {
      // A true attachToParent dereferences parent, so it then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Being the root, this cast cannot report an absent id; a root that is not a LinearLayout
      // throws ClassCastException before any lookup runs.
      LinearLayout bottomSheetLayout = (LinearLayout) rootView;

      // If delete and share are both absent, the break happens here with R.id.delete, so only that
      // name reaches the message.
      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_foto;
      TextView deleteFoto = ViewBindings.findChildViewById(rootView, id);
      if (deleteFoto == null) {
        break missingId;
      }

      id = R.id.open_foto;
      TextView openFoto = ViewBindings.findChildViewById(rootView, id);
      if (openFoto == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_foto;
      TextView shareFoto = ViewBindings.findChildViewById(rootView, id);
      if (shareFoto == null) {
        break missingId;
      }

      id = R.id.view_photo;
      LinearLayout viewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoto == null) {
        break missingId;
      }

      return new PhotoBottomBinding((LinearLayout) rootView, bottomSheetLayout, delete, deleteFoto,
          openFoto, share, shareFoto, viewPhoto);
    }
    // getResourceName gives the failed id as package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
