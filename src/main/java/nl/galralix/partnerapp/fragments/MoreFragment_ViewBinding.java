/*
 * Binds MoreFragment's user name, email, profile image, app version and expandable list fields to
 * views in the inflated layout, and sets them to null again on unbind. Each lookup is required, so
 * a missing id or a view of another type throws when the binding is built, and the field name
 * appears in the message.
 */
package nl.galralix.partnerapp.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.NonScrollExpandableListView;

public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'tvUserName'", TextView.class);
    target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'tvUserEmail'", TextView.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", ImageView.class);
    target.appVersionTextView = Utils.findRequiredViewAsType(source, R.id.txt_app_version, "field 'appVersionTextView'", TextView.class);
    target.expand_list = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'expand_list'", NonScrollExpandableListView.class);
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // target becomes null on the first unbind, so a second call on the same binding throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvUserEmail = null;
    target.profile_image = null;
    target.appVersionTextView = null;
    target.expand_list = null;
  }
}
