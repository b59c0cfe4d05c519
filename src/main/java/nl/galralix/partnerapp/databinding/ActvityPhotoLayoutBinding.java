/*
 * Gives typed references to the views of the photo layout, whose root is a RelativeLayout. The
 * inflate overloads load the layout and pass its root to bind. bind looks up sixteen child views
 * by id, in alphabetical order of id, and passes them to the private constructor together with the
 * cast root. A returned binding therefore has every field non-null. The first required view that
 * is absent makes bind throw, and no binding is created.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.NonscrollRecylerview;

public final class ActvityPhotoLayoutBinding implements ViewBinding {
  /**
   * Layout root, exposed through getRoot and cast to RelativeLayout in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView exit;

  /**
   * Material floating action button. Its lookup in bind throws ClassCastException if the view with
   * this id is of another type.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RelativeLayout galleryLinear;

  /**
   * Typed as the app's own NonscrollRecylerview. The typed lookup in bind therefore depends on the
   * layout declaring exactly that view class for this id.
   */
  @NonNull
  public final NonscrollRecylerview gridView;

  @NonNull
  public final LinearLayout linearEmpty;

  @NonNull
  public final LinearLayout linearList;

  @NonNull
  public final LinearLayout loaderShareImage;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final RelativeLayout subHeader;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewGallery;

  @NonNull
  public final TextView viewGalleryMore;

  /**
   * Private, so instances come only from bind after each view has passed its null check. The
   * constructor stores the references without checking them again.
   */
  private ActvityPhotoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull TextView companyName, @NonNull TextView emptyView, @NonNull TextView exit,
      @NonNull FloatingActionButton fab, @NonNull RelativeLayout galleryLinear,
      @NonNull NonscrollRecylerview gridView, @NonNull LinearLayout linearEmpty,
      @NonNull LinearLayout linearList, @NonNull LinearLayout loaderShareImage,
      @NonNull ScrollView scrollView, @NonNull ImageView selectedImage,
      @NonNull RelativeLayout subHeader, @NonNull TextView title, @NonNull TextView viewGallery,
      @NonNull TextView viewGalleryMore) {
    this.rootView = rootView;
    this.close = close;
    this.companyName = companyName;
    this.emptyView = emptyView;
    this.exit = exit;
    this.fab = fab;
    this.galleryLinear = galleryLinear;
    this.gridView = gridView;
    this.linearEmpty = linearEmpty;
    this.linearList = linearList;
    this.loaderShareImage = loaderShareImage;
    this.scrollView = scrollView;
    this.selectedImage = selectedImage;
    this.subHeader = subHeader;
    this.title = title;
    this.viewGallery = viewGallery;
    this.viewGalleryMore = viewGalleryMore;
  }

  /**
   * Returns the object bind received as root, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so no container supplies layout params for
   * the root.
   */
  @NonNull
  public static ActvityPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is always done by hand after inflating with attach false, so bind gets the layout's
   * own root and not the parent. Passing attachToParent as true with a null parent fails at the
   * addView call.
   */
  @NonNull
  public static ActvityPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.actvity_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required view below rootView in a fixed order and stops at the first one that is
   * missing. rootView has to be this layout's RelativeLayout root, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static ActvityPhotoLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id is set before its lookup so that a break leaves the failing id behind for the
      // error message.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.gallery_linear;
      RelativeLayout galleryLinear = ViewBindings.findChildViewById(rootView, id);
      if (galleryLinear == null) {
        break missingId;
      }

      id = R.id.grid_view;
      // The result is assigned to a NonscrollRecylerview, so a view of a different class under
      // this id raises ClassCastException here and does not count as missing.
      NonscrollRecylerview gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.linear_empty;
      LinearLayout linearEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linearEmpty == null) {
        break missingId;
      }

      id = R.id.linear_list;
      LinearLayout linearList = ViewBindings.findChildViewById(rootView, id);
      if (linearList == null) {
        break missingId;
      }

      id = R.id.loader_share_image;
      LinearLayout loaderShareImage = ViewBindings.findChildViewById(rootView, id);
      if (loaderShareImage == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selected_image;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.sub_header;
      RelativeLayout subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_gallery;
      TextView viewGallery = ViewBindings.findChildViewById(rootView, id);
      if (viewGallery == null) {
        break missingId;
      }

      id = R.id.view_gallery_more;
      TextView viewGalleryMore = ViewBindings.findChildViewById(rootView, id);
      if (viewGalleryMore == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded.
      return new ActvityPhotoLayoutBinding((RelativeLayout) rootView, close, companyName, emptyView,
          exit, fab, galleryLinear, gridView, linearEmpty, linearList, loaderShareImage, scrollView,
          selectedImage, subHeader, title, viewGallery, viewGalleryMore);
    }
    // Only the first missing view is reported. If both fab and title are absent, the checks stop
    // at fab, which is checked earlier, and title is never looked at.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
