/*
 * Wraps the layout_parent layout in typed fields: an image view and a text view located by id,
 * plus nl, which is the root LinearLayout itself. inflate creates the view detached, optionally
 * adds it to a parent, and passes it to bind, which performs the lookups and builds the binding.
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

public final class LayoutParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout nl;

  @NonNull
  public final TextView text;

  private LayoutParentBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout nl, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.nl = nl;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_parent, parent, false);
    // The child is added after inflating, rather than by passing true to the inflater, so root
    // keeps pointing at the layout itself. Passing attachToParent true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // nl needs no lookup because it is the same object as the root, so getRoot() and nl return
      // one and the same view.
      LinearLayout nl = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LayoutParentBinding((LinearLayout) rootView, image, nl, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
