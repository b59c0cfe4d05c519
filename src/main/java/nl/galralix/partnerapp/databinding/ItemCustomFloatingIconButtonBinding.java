/*
 * Binds the floating icon button layout, whose root is a RelativeLayout rather than the
 * LinearLayout used by the other item bindings. bind exposes that root twice, as getRoot() and as
 * floatingIconButtonRoot, and resolves the icon image and label text by id. If either is missing
 * it throws, naming the first absent one.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

public final class ItemCustomFloatingIconButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout floatingIconButtonRoot;

  @NonNull
  public final ImageView imageviewFloatingIconButton;

  @NonNull
  public final TextView textviewFloatingIconButton;

  private ItemCustomFloatingIconButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout floatingIconButtonRoot,
      @NonNull ImageView imageviewFloatingIconButton,
      @NonNull TextView textviewFloatingIconButton) {
    this.rootView = rootView;
    this.floatingIconButtonRoot = floatingIconButtonRoot;
    this.imageviewFloatingIconButton = imageviewFloatingIconButton;
    this.textviewFloatingIconButton = textviewFloatingIconButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomFloatingIconButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomFloatingIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout params, and addView
    // attaches when the flag asks for it.
    View root = inflater.inflate(R.layout.item_custom_floating_icon_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomFloatingIconButtonBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root cast comes before any id is assigned; this compiles because every break follows
      // an assignment to id, so id is definitely set when the exception is built.
      RelativeLayout floatingIconButtonRoot = (RelativeLayout) rootView;

      id = R.id.imageview_floating_icon_button;
      ImageView imageviewFloatingIconButton = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFloatingIconButton == null) {
        break missingId;
      }

      id = R.id.textview_floating_icon_button;
      TextView textviewFloatingIconButton = ViewBindings.findChildViewById(rootView, id);
      if (textviewFloatingIconButton == null) {
        break missingId;
      }

      return new ItemCustomFloatingIconButtonBinding((RelativeLayout) rootView,
          floatingIconButtonRoot, imageviewFloatingIconButton, textviewFloatingIconButton);
    }
    // For example, with the image present but the text view absent, id holds the text view's id
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
