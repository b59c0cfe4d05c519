/*
 * Binds the floating-button layout, which has one looked-up child, the button, plus the root
 * exposed again as floatingButtonRootView. inflate creates the tree and passes it to bind; bind
 * throws if the button id is not found, so a returned binding always holds a button.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

public final class ItemCustomFloatingButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button floatingButton;

  @NonNull
  public final LinearLayout floatingButtonRootView;

  private ItemCustomFloatingButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button floatingButton, @NonNull LinearLayout floatingButtonRootView) {
    this.rootView = rootView;
    this.floatingButton = floatingButton;
    this.floatingButtonRootView = floatingButtonRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomFloatingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomFloatingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so addView below is the only attach path; attachToParent true with
    // no parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_custom_floating_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomFloatingButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.floating_button;
      // findChildViewById searches beneath the root, not the root itself; a view of another type
      // under this id fails the assignment with ClassCastException.
      Button floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      // No lookup here, so id is unchanged and no failure can be reported for this field.
      LinearLayout floatingButtonRootView = (LinearLayout) rootView;

      return new ItemCustomFloatingButtonBinding((LinearLayout) rootView, floatingButton,
          floatingButtonRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
