/*
 * Connects each annotated view field of DealActivity to its view in the layout, and clears those
 * fields again on unbind. The one-argument constructor searches the activity's decor view, so it
 * must run after setContentView, as ButterKnife.bind does in DealActivity.onCreate. Each lookup
 * throws if an id is missing or its view is not of the expected type.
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

public class DealActivity_ViewBinding implements Unbinder {
  private DealActivity target;

  public DealActivity_ViewBinding(DealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DealActivity_ViewBinding(DealActivity target, View source) {
    this.target = target;

    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", LinearLayout.class);
    target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", TextView.class);
    target.text_msg = Utils.findRequiredViewAsType(source, R.id.deal_msg, "field 'text_msg'", ActionEditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.send_label = Utils.findRequiredViewAsType(source, R.id.send_label, "field 'send_label'", CapitalizedTextView.class);
    target.deal_input = Utils.findRequiredViewAsType(source, R.id.deal_input, "field 'deal_input'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    DealActivity target = this.target;
    // A second unbind throws instead of silently doing nothing; clearing target first marks this
    // binding as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the binding is
    // released.
    target.send = null;
    target.exit = null;
    target.text_msg = null;
    target.title = null;
    target.company_name = null;
    target.progressBar = null;
    target.send_label = null;
    target.deal_input = null;
  }
}
