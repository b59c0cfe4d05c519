/*
 * Holds typed references to eleven child views of the activity_about layout and to its
 * RelativeLayout root, including a TextInputLayout, a ProgressBar and the custom ActionEditText
 * and CapitalizedTextView types. inflate always builds the tree unattached, optionally adds it to
 * the parent, and passes it to bind. bind resolves every child in a fixed order and either returns
 * a fully populated binding or throws a NullPointerException naming the first id it could not
 * find. Callers therefore never see a binding with a missing view.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.ActionEditText;
import nl.galralix.partnerapp.helpers.CapitalizedTextView;

@SuppressWarnings("ALL")
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout aboutInput;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ActionEditText dealMsg;

  @NonNull
  public final TextView exit;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final CapitalizedTextView saveText;

  @NonNull
  public final LinearLayout send;

  @NonNull
  public final RelativeLayout subHeader;

  @NonNull
  public final TextView title;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout aboutInput, @NonNull TextView companyName,
      @NonNull TextView counter, @NonNull ActionEditText dealMsg, @NonNull TextView exit,
      @NonNull LinearLayout linear, @NonNull ProgressBar progressbar,
      @NonNull CapitalizedTextView saveText, @NonNull LinearLayout send,
      @NonNull RelativeLayout subHeader, @NonNull TextView title) {
    this.rootView = rootView;
    this.aboutInput = aboutInput;
    this.companyName = companyName;
    this.counter = counter;
    this.dealMsg = dealMsg;
    this.exit = exit;
    this.linear = linear;
    this.progressbar = progressbar;
    this.saveText = saveText;
    this.send = send;
    this.subHeader = subHeader;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflated root separate from the parent, so bind works on this
    // layout's root; attachToParent is handled afterwards by addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first null. If both counter and title were
    // absent, only counter is reported, because the error uses whatever id holds at the break.
    missingId: {
      id = R.id.about_input;
      TextInputLayout aboutInput = ViewBindings.findChildViewById(rootView, id);
      if (aboutInput == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.deal_msg;
      // findChildViewById returns the view cast to the declared type, so a view with this id of
      // another class throws ClassCastException instead of taking the missing-id path.
      ActionEditText dealMsg = ViewBindings.findChildViewById(rootView, id);
      if (dealMsg == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.save_text;
      // Same cast rule for the custom CapitalizedTextView: the id must belong to that class or a
      // subclass.
      CapitalizedTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.send;
      LinearLayout send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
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

      // Reached only when all eleven lookups returned non-null; the root must be a RelativeLayout
      // or the cast throws.
      return new ActivityAboutBinding((RelativeLayout) rootView, aboutInput, companyName, counter,
          dealMsg, exit, linear, progressbar, saveText, send, subHeader, title);
    }
    // Turns the numeric id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
