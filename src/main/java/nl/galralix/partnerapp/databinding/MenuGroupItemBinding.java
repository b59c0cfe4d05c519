/*
 * Binds the menu_group_item layout, a LinearLayout root with a text view exposed as groupId and an
 * image view exposed as imageChild. Both inflate overloads inflate the layout detached, optionally
 * add it to the parent, and then rely on bind to look up the two children and create the binding.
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

public final class MenuGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupId;

  @NonNull
  public final ImageView imageChild;

  private MenuGroupItemBinding(@NonNull LinearLayout rootView, @NonNull TextView groupId,
      @NonNull ImageView imageChild) {
    this.rootView = rootView;
    this.groupId = groupId;
    this.imageChild = imageChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuGroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // group_id is searched first, so when both children are absent the exception names group_id
      // and image_child is never looked up.
      id = R.id.group_id;
      TextView groupId = ViewBindings.findChildViewById(rootView, id);
      if (groupId == null) {
        break missingId;
      }

      id = R.id.image_child;
      ImageView imageChild = ViewBindings.findChildViewById(rootView, id);
      if (imageChild == null) {
        break missingId;
      }

      return new MenuGroupItemBinding((LinearLayout) rootView, groupId, imageChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name of the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
