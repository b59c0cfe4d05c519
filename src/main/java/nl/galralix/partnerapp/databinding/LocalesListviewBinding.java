/*
 * Binds the locales_listview layout, a LinearLayout root holding four required descendants: a
 * LinearLayout exposed as dataLinear, an image view, a text view and a ListView. bind searches for
 * them by id in a fixed order and returns a binding only when all four are found; the inflate
 * overloads create the view and delegate to bind.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

public final class LocalesListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dataLinear;

  @NonNull
  public final ImageView imageChild;

  @NonNull
  public final TextView itemChild;

  @NonNull
  public final ListView list;

  private LocalesListviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dataLinear, @NonNull ImageView imageChild, @NonNull TextView itemChild,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.dataLinear = dataLinear;
    this.imageChild = imageChild;
    this.itemChild = itemChild;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalesListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalesListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.locales_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalesListviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dataLinear is found by id among the root's descendants rather than taken from the root, so
      // if it is absent the exception names data_linear.
      id = R.id.data_linear;
      LinearLayout dataLinear = ViewBindings.findChildViewById(rootView, id);
      if (dataLinear == null) {
        break missingId;
      }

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

      // The order matters only for the message: when image_child and list are both absent, id
      // stops at R.id.image_child and list is never searched.
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Each argument is non-null here, because every lookup above either succeeded or broke out
      // of the block.
      return new LocalesListviewBinding((LinearLayout) rootView, dataLinear, imageChild, itemChild,
          list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
