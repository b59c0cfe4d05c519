/*
 * Binds the menu_child_item layout, a LinearLayout root holding an image view and a text view with
 * ids image_child and item_child. Callers get a binding either from inflate, which builds the view
 * and calls bind, or from bind on a view they already have; in both cases bind does each id lookup
 * once.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

public final class MenuChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageChild;

  @NonNull
  public final TextView itemChild;

  private MenuChildItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageChild,
      @NonNull TextView itemChild) {
    this.rootView = rootView;
    this.imageChild = imageChild;
    this.itemChild = itemChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build matching layout params for the
    // root; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.menu_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuChildItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_child;
      ImageView imageChild = ViewBindings.findChildViewById(rootView, id);
      if (imageChild == null) {
        break missingId;
      }

      id = R.id.item_child;
      TextView itemChild = ViewBindings.findChildViewById(rootView, id);
      if (itemChild == null) {
        break missingId;
      }

      // The constructor is private, so a returned binding always holds both children found by
      // bind.
      return new MenuChildItemBinding((LinearLayout) rootView, imageChild, itemChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
