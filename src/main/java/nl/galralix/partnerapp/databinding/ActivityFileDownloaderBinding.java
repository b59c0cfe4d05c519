/*
 * Gives typed access to the file viewer screen: a WebView, plus a FrameLayout loader that holds a
 * ProgressWheel. The inflate methods load the layout and hand its root to bind. bind requires all
 * three views to be present and the root to be a CoordinatorLayout before it builds the binding.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;

import nl.galralix.partnerapp.R;

public final class ActivityFileDownloaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind fixes its type, so a differently rooted layout fails
   * with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final WebView fileWebViewer;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final ProgressWheel progressWheel;

  private ActivityFileDownloaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WebView fileWebViewer, @NonNull FrameLayout loader,
      @NonNull ProgressWheel progressWheel) {
    this.rootView = rootView;
    this.fileWebViewer = fileWebViewer;
    this.loader = loader;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileDownloaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileDownloaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false returns the layout root itself; when attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_file_downloader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileDownloaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The first failed lookup breaks out with its id still set, e.g. a layout lacking both loader
    // and progress_wheel reports loader, since it is checked first.
    missingId: {
      id = R.id.file_web_viewer;
      WebView fileWebViewer = ViewBindings.findChildViewById(rootView, id);
      if (fileWebViewer == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      return new ActivityFileDownloaderBinding((CoordinatorLayout) rootView, fileWebViewer, loader,
          progressWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
