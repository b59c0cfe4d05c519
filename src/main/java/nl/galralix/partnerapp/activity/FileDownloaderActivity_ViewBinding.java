/*
 * Finds the WebView with id file_web_viewer under a root view and stores it in
 * FileDownloaderActivity.webView. When only the activity is given, the root is the window's decor
 * view. unbind clears that field, and a second call throws IllegalStateException.
 */
package nl.galralix.partnerapp.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.galralix.partnerapp.R;

public class FileDownloaderActivity_ViewBinding implements Unbinder {
  private FileDownloaderActivity target;

  public FileDownloaderActivity_ViewBinding(FileDownloaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must already contain the inflated layout, so binding has to follow setContentView, as
   * onCreate does through ButterKnife.bind.
   */
  public FileDownloaderActivity_ViewBinding(FileDownloaderActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.file_web_viewer, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    FileDownloaderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
