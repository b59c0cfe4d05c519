/*
 * Binds the activity_staff layout, rooted at a RelativeLayout, to ten typed child fields,
 * including a RecyclerView list, a FloatingActionButton and two LinearLayout containers. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks up each child by id
 * in turn and calls the private constructor only when all ten are found; the first absent id stops
 * it with a NullPointerException naming that id. There are no fallbacks here, so every field holds
 * a view from the bound tree.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import nl.galralix.partnerapp.R;

public final class ActivityStaffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView exit;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout linearEmpty;

  @NonNull
  public final LinearLayout linearList;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewGallery;

  @NonNull
  public final TextView viewGalleryMore;

  /**
   * Private and only called from bind, so each argument has already been checked for null.
   */
  private ActivityStaffBinding(@NonNull RelativeLayout rootView, @NonNull TextView companyName,
      @NonNull TextView emptyView, @NonNull TextView exit, @NonNull FloatingActionButton fab,
      @NonNull LinearLayout linearEmpty, @NonNull LinearLayout linearList,
      @NonNull RecyclerView list, @NonNull TextView title, @NonNull TextView viewGallery,
      @NonNull TextView viewGalleryMore) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.emptyView = emptyView;
    this.exit = exit;
    this.fab = fab;
    this.linearEmpty = linearEmpty;
    this.linearList = linearList;
    this.list = list;
    this.title = title;
    this.viewGallery = viewGallery;
    this.viewGalleryMore = viewGalleryMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root's layout_ attributes are not turned into layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the call returns the inflated root instead of parent; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaffBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookup order decides the reported id: if fab and list are both missing, the exception names
    // fab because it is checked first.
    missingId: {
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

      // Declared as RecyclerView, so any RecyclerView subclass under this id binds; a view of
      // another class fails with a ClassCastException at this assignment.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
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

      // The cast assumes the layout's root is a RelativeLayout; a different root throws a
      // ClassCastException only after every child was found.
      return new ActivityStaffBinding((RelativeLayout) rootView, companyName, emptyView, exit, fab,
          linearEmpty, linearList, list, title, viewGallery, viewGalleryMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
