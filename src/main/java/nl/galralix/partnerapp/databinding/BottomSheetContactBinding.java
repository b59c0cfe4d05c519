/*
 * Gives typed references to the views of the contact bottom sheet, whose root LinearLayout also
 * serves as bottomSheetLayout. bind takes the root by a cast and looks up six child views by id.
 * It passes them to the private constructor, or throws on the first one it cannot find.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

public final class BottomSheetContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind uses the root itself for this field.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final LinearLayout call;

  @NonNull
  public final TextView callLabel;

  @NonNull
  public final LinearLayout emailLinear;

  @NonNull
  public final TextView mailLabel;

  @NonNull
  public final LinearLayout whatsLinear;

  @NonNull
  public final TextView whatsappLabel;

  /**
   * Private, so instances come only from bind, after each looked-up view was checked for null.
   */
  private BottomSheetContactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull LinearLayout call,
      @NonNull TextView callLabel, @NonNull LinearLayout emailLinear, @NonNull TextView mailLabel,
      @NonNull LinearLayout whatsLinear, @NonNull TextView whatsappLabel) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.call = call;
    this.callLabel = callLabel;
    this.emailLinear = emailLinear;
    this.mailLabel = mailLabel;
    this.whatsLinear = whatsLinear;
    this.whatsappLabel = whatsappLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the root by hand, so bind always receives the layout root.
   * A null parent together with attachToParent set to true fails at addView.
   */
  @NonNull
  public static BottomSheetContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since it is cast both for bottomSheetLayout and for the root.
   */
  @NonNull
  public static BottomSheetContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is taken by a cast and not by a lookup, because findChildViewById searches only
      // below the root. It therefore needs no null check and cannot be the reported missing view.
      LinearLayout bottomSheetLayout = (LinearLayout) rootView;

      id = R.id.call;
      LinearLayout call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.call_label;
      TextView callLabel = ViewBindings.findChildViewById(rootView, id);
      if (callLabel == null) {
        break missingId;
      }

      id = R.id.email_linear;
      LinearLayout emailLinear = ViewBindings.findChildViewById(rootView, id);
      if (emailLinear == null) {
        break missingId;
      }

      id = R.id.mail_label;
      TextView mailLabel = ViewBindings.findChildViewById(rootView, id);
      if (mailLabel == null) {
        break missingId;
      }

      id = R.id.whats_linear;
      LinearLayout whatsLinear = ViewBindings.findChildViewById(rootView, id);
      if (whatsLinear == null) {
        break missingId;
      }

      id = R.id.whatsapp_label;
      TextView whatsappLabel = ViewBindings.findChildViewById(rootView, id);
      if (whatsappLabel == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as bottomSheetLayout.
      return new BottomSheetContactBinding((LinearLayout) rootView, bottomSheetLayout, call,
          callLabel, emailLinear, mailLabel, whatsLinear, whatsappLabel);
    }
    // Names only the first missing view. With both call_label and mail_label absent, the message
    // names call_label, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
