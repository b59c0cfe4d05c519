/*
 * Binds the loader layout, a FrameLayout root with a ProgressWheel child from the materialish
 * progress library. The root is exposed both through getRoot and as progressOverlay. The wheel is
 * located by id in bind, which both inflate overloads call after creating the view.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;

import nl.galralix.partnerapp.R;

public final class LoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout progressOverlay;

  @NonNull
  public final ProgressWheel progressWheel;

  private LoaderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout progressOverlay,
      @NonNull ProgressWheel progressWheel) {
    this.rootView = rootView;
    this.progressOverlay = progressOverlay;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The overlay is the root cast to FrameLayout, not a child, so this binding requires the
      // layout's top element to be a FrameLayout rather than a LinearLayout.
      FrameLayout progressOverlay = (FrameLayout) rootView;

      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      return new LoaderBinding((FrameLayout) rootView, progressOverlay, progressWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing progress_wheel ends here, and the message is built from its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
