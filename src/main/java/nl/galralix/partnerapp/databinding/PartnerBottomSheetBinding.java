/*
 * Binds the partner_bottom_sheet layout, which is a LinearLayout root with three LinearLayout rows
 * and four TextViews found by id. bind casts the root once for bottomSheetLayout and then checks
 * the seven children in a fixed order. The first child it cannot find ends the bind with a
 * NullPointerException naming its id. Both inflate overloads build the tree from that layout and
 * end in bind.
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

public final class PartnerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so this field and getRoot return one view.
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
  public final TextView title;

  @NonNull
  public final LinearLayout whatsLinear;

  @NonNull
  public final TextView whatsappLabel;

  private PartnerBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull LinearLayout call,
      @NonNull TextView callLabel, @NonNull LinearLayout emailLinear, @NonNull TextView mailLabel,
      @NonNull TextView title, @NonNull LinearLayout whatsLinear,
      @NonNull TextView whatsappLabel) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.call = call;
    this.callLabel = callLabel;
    this.emailLinear = emailLinear;
    this.mailLabel = mailLabel;
    this.title = title;
    this.whatsLinear = whatsLinear;
    this.whatsappLabel = whatsappLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving that to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, and parent only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.partner_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Taken from the root itself rather than by id, so it can never be the absent view; a root
      // that is not a LinearLayout throws ClassCastException before any lookup runs.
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

      // With both title and whatsapp_label absent, the block breaks here with id set to
      // R.id.title, and the later lookups never run.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // rootView goes in twice, once as the root and once as bottomSheetLayout.
      return new PartnerBottomSheetBinding((LinearLayout) rootView, bottomSheetLayout, call,
          callLabel, emailLinear, mailLabel, title, whatsLinear, whatsappLabel);
    }
    // getResourceName turns the failed id into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
