/*
 * Connects ContactActivity's view fields to the views of its layout and clears them again. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches a
 * given root. Each id is looked up and cast to its field's type, failing when a view is missing or
 * of another type. unbind nulls every field and this binding's own reference, so it works once; a
 * second call throws IllegalStateException.
 */
package nl.galralix.partnerapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import nl.galralix.partnerapp.R;

public class ContactActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private ContactActivity target;

  public ContactActivity_ViewBinding(ContactActivity target) {
    // The decor view is the window's root, so every view of the layout set by setContentView lies
    // beneath it; the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view has another type. There is one line per bound field, so a new @BindView field needs a
    // matching line here and in unbind.
    target.containerLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_contact_info_container, "field 'containerLinearLayout'", LinearLayout.class);
    target.deal_request = Utils.findRequiredViewAsType(source, R.id.deal_request, "field 'deal_request'", LinearLayout.class);
    target.user_details = Utils.findRequiredViewAsType(source, R.id.user_details, "field 'user_details'", RelativeLayout.class);
    target.user_planning = Utils.findRequiredViewAsType(source, R.id.user_planning, "field 'user_planning'", RelativeLayout.class);
    target.user_service = Utils.findRequiredViewAsType(source, R.id.user_service, "field 'user_service'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.request_deal_title = Utils.findRequiredViewAsType(source, R.id.request_deal_title, "field 'request_deal_title'", TextView.class);
    target.title_account = Utils.findRequiredViewAsType(source, R.id.title_account, "field 'title_account'", TextView.class);
    target.title_planning = Utils.findRequiredViewAsType(source, R.id.title_planning, "field 'title_planning'", TextView.class);
    target.title_service = Utils.findRequiredViewAsType(source, R.id.title_service, "field 'title_service'", TextView.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
    target.plan_image = Utils.findRequiredViewAsType(source, R.id.plan_image, "field 'plan_image'", CircleImageView.class);
    target.service_image = Utils.findRequiredViewAsType(source, R.id.service_image, "field 'service_image'", CircleImageView.class);
    target.account_name = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'account_name'", TextView.class);
    target.account_email = Utils.findRequiredViewAsType(source, R.id.account_email, "field 'account_email'", TextView.class);
    target.account_phone = Utils.findRequiredViewAsType(source, R.id.account_phone, "field 'account_phone'", TextView.class);
    target.planing_more = Utils.findRequiredViewAsType(source, R.id.planing_more, "field 'planing_more'", TextView.class);
    target.service_more = Utils.findRequiredViewAsType(source, R.id.service_more, "field 'service_more'", TextView.class);
    target.planning_name = Utils.findRequiredViewAsType(source, R.id.planning_name, "field 'planning_name'", TextView.class);
    target.planning_email = Utils.findRequiredViewAsType(source, R.id.planning_email, "field 'planning_email'", TextView.class);
    target.planning_phone = Utils.findRequiredViewAsType(source, R.id.planning_phone, "field 'planning_phone'", TextView.class);
    target.service_name = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'service_name'", TextView.class);
    target.service_email = Utils.findRequiredViewAsType(source, R.id.service_email, "field 'service_email'", TextView.class);
    target.service_phone = Utils.findRequiredViewAsType(source, R.id.service_phone, "field 'service_phone'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be reached after this.target is cleared.
    ContactActivity target = this.target;
    // A second unbind finds null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the activity no longer holds the view tree.
    target.containerLinearLayout = null;
    target.deal_request = null;
    target.user_details = null;
    target.user_planning = null;
    target.user_service = null;
    target.title = null;
    target.request_deal_title = null;
    target.title_account = null;
    target.title_planning = null;
    target.title_service = null;
    target.profile_image = null;
    target.plan_image = null;
    target.service_image = null;
    target.account_name = null;
    target.account_email = null;
    target.account_phone = null;
    target.planing_more = null;
    target.service_more = null;
    target.planning_name = null;
    target.planning_email = null;
    target.planning_phone = null;
    target.service_name = null;
    target.service_email = null;
    target.service_phone = null;
  }
}
