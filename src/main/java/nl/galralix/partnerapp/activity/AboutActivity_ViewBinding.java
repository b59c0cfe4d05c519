/*
 * Looks up nine views of an AboutActivity by resource id and stores each one in the matching field
 * of the activity. It clears those fields again on unbind. The bind constructor must run before
 * the activity uses the fields. Unbind works only once, because the stored target is cleared on
 * the first call.
 */
package nl.galralix.partnerapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.ActionEditText;
import nl.galralix.partnerapp.helpers.CapitalizedTextView;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is absent from source or
    // the view is not of the given class. The text_msg field is bound to the deal_msg id.
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", LinearLayout.class);
    target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", TextView.class);
    target.text_msg = Utils.findRequiredViewAsType(source, R.id.deal_msg, "field 'text_msg'", ActionEditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", TextView.class);
    target.save_text = Utils.findRequiredViewAsType(source, R.id.save_text, "field 'save_text'", CapitalizedTextView.class);
    target.about_input = Utils.findRequiredViewAsType(source, R.id.about_input, "field 'about_input'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw here instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.send = null;
    target.exit = null;
    target.text_msg = null;
    target.title = null;
    target.company_name = null;
    target.progressBar = null;
    target.counter = null;
    target.save_text = null;
    target.about_input = null;
  }
}
