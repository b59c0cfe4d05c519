/*
 * Connects CompanyQrcodeActivity's title, QR image and empty-text fields to the views under a root
 * view. The one-argument constructor uses the window's decor view as that root, and unbind sets
 * the fields back to null.
 */
package nl.galralix.partnerapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.galralix.partnerapp.R;

public class CompanyQrcodeActivity_ViewBinding implements Unbinder {
  private CompanyQrcodeActivity target;

  public CompanyQrcodeActivity_ViewBinding(CompanyQrcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyQrcodeActivity_ViewBinding(CompanyQrcodeActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view has a different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyQrcodeActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.qrcode = null;
    target.empty_view = null;
  }
}
