/*
 * Assigns nineteen views of ProfileActivity's layout to the activity's same-named fields by id and
 * clears all of them in unbind. No click handlers are bound here. Every lookup is required and
 * type-checked.
 */
package nl.galralix.partnerapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.CapitalizedTextView;

/**
 * Binding helper for ProfileActivity; if the layout lacks any of these ids or has a view of the
 * wrong type, binding fails at once with the field named in the exception.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's decor view as the root, so ProfileActivity must set its content view
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.sub_title = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'sub_title'", TextView.class);
    target.profile_icon = Utils.findRequiredViewAsType(source, R.id.profile_icon, "field 'profile_icon'", ImageView.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
    target.birth_date_input = Utils.findRequiredViewAsType(source, R.id.birth_date_input, "field 'birth_date_input'", TextInputLayout.class);
    // The field name and the id differ here, birth_date_edit_text against R.id.birth_date, so
    // renaming either side must keep this pair together.
    target.birth_date_edit_text = Utils.findRequiredViewAsType(source, R.id.birth_date, "field 'birth_date_edit_text'", EditText.class);
    target.email_input = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'email_input'", TextInputLayout.class);
    // save is checked as a LinearLayout, so the view with this id must be that type or the cast
    // check throws.
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", LinearLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.first_name_input = Utils.findRequiredViewAsType(source, R.id.first_name_input, "field 'first_name_input'", TextInputLayout.class);
    target.first_name = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'first_name'", EditText.class);
    target.second_name_input = Utils.findRequiredViewAsType(source, R.id.second_name_input, "field 'second_name_input'", TextInputLayout.class);
    target.second_name = Utils.findRequiredViewAsType(source, R.id.second_name, "field 'second_name'", EditText.class);
    target.others_label = Utils.findRequiredViewAsType(source, R.id.others_label, "field 'others_label'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_email = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'user_email'", TextView.class);
    target.salutation_edit = Utils.findRequiredViewAsType(source, R.id.salutation_edit, "field 'salutation_edit'", EditText.class);
    target.sal_input = Utils.findRequiredViewAsType(source, R.id.sal_input, "field 'sal_input'", TextInputLayout.class);
    // text_btn must be a CapitalizedTextView in the layout for the type check to pass.
    target.text_btn = Utils.findRequiredViewAsType(source, R.id.text_btn, "field 'text_btn'", CapitalizedTextView.class);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views of the finished layout.
    target.title = null;
    target.sub_title = null;
    target.profile_icon = null;
    target.profile_image = null;
    target.birth_date_input = null;
    target.birth_date_edit_text = null;
    target.email_input = null;
    target.save = null;
    target.email = null;
    target.first_name_input = null;
    target.first_name = null;
    target.second_name_input = null;
    target.second_name = null;
    target.others_label = null;
    target.user_name = null;
    target.user_email = null;
    target.salutation_edit = null;
    target.sal_input = null;
    target.text_btn = null;
  }
}
