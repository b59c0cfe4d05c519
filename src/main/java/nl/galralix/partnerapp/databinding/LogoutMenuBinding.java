/*
 * Binds the logout_menu layout, a LinearLayout root with an image view and a text view found by
 * id, and exposes the root twice: through getRoot and as mainLayout. inflate creates the view and
 * hands it to bind, which resolves both children and throws a NullPointerException naming the
 * first missing one.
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

public final class LogoutMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageChild;

  @NonNull
  public final TextView itemChild;

  @NonNull
  public final LinearLayout mainLayout;

  private LogoutMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageChild,
      @NonNull TextView itemChild, @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.imageChild = imageChild;
    this.itemChild = itemChild;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.logout_menu, parent, false);
    // addView runs only when requested, and in that case parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutMenuBinding bind(@NonNull View rootView) {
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

      // The root cast happens only after both lookups pass, so a missing child is reported before
      // a wrong root type could surface as a ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new LogoutMenuBinding((LinearLayout) rootView, imageChild, itemChild, mainLayout);
    }
    // This is reached only through break, when id holds image_child or item_child, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
