/*
 * Gives typed access to the views of the deal screen, whose root is a ScrollView: text views, a
 * TextInputLayout wrapping an ActionEditText, LinearLayouts, a CapitalizedTextView, a ProgressBar
 * and a RelativeLayout. Both inflate methods end in bind, which looks up ten children by id in
 * order. The binding is built only when all ten are found; otherwise bind throws, naming the first
 * missing id.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.ActionEditText;
import nl.galralix.partnerapp.helpers.CapitalizedTextView;

public final class ActivityDealBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the passed root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextInputLayout dealInput;

  /**
   * Typed as the app's ActionEditText, so bind fails with a ClassCastException if the deal_msg
   * view in the layout is of another class.
   */
  @NonNull
  public final ActionEditText dealMsg;

  @NonNull
  public final LinearLayout editLinear;

  @NonNull
  public final TextView exit;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final LinearLayout send;

  @NonNull
  public final CapitalizedTextView sendLabel;

  @NonNull
  public final RelativeLayout subHeader;

  @NonNull
  public final TextView title;

  /**
   * Private: instances only come from bind, after each view was found.
   */
  private ActivityDealBinding(@NonNull ScrollView rootView, @NonNull TextView companyName,
      @NonNull TextInputLayout dealInput, @NonNull ActionEditText dealMsg,
      @NonNull LinearLayout editLinear, @NonNull TextView exit, @NonNull ProgressBar progressbar,
      @NonNull LinearLayout send, @NonNull CapitalizedTextView sendLabel,
      @NonNull RelativeLayout subHeader, @NonNull TextView title) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.dealInput = dealInput;
    this.dealMsg = dealMsg;
    this.editLinear = editLinear;
    this.exit = exit;
    this.progressbar = progressbar;
    this.send = send;
    this.sendLabel = sendLabel;
    this.subHeader = subHeader;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the layout root rather than the parent; when
    // attachToParent is true, the root is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Reaching the code after this block means a break fired, and id still holds the view looked
    // up last. E.g. if only sub_header is missing, the first eight lookups pass and the message
    // names sub_header.
    missingId: {
      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.deal_input;
      TextInputLayout dealInput = ViewBindings.findChildViewById(rootView, id);
      if (dealInput == null) {
        break missingId;
      }

      id = R.id.deal_msg;
      ActionEditText dealMsg = ViewBindings.findChildViewById(rootView, id);
      if (dealMsg == null) {
        break missingId;
      }

      id = R.id.edit_linear;
      LinearLayout editLinear = ViewBindings.findChildViewById(rootView, id);
      if (editLinear == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.send;
      LinearLayout send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.send_label;
      CapitalizedTextView sendLabel = ViewBindings.findChildViewById(rootView, id);
      if (sendLabel == null) {
        break missingId;
      }

      id = R.id.sub_header;
      RelativeLayout subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityDealBinding((ScrollView) rootView, companyName, dealInput, dealMsg,
          editLinear, exit, progressbar, send, sendLabel, subHeader, title);
    }
    // getResourceName maps the int id back to its package:id/name text; an id unknown to the
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
