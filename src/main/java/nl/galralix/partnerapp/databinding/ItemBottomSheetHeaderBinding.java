/*
 * Binds item_bottom_sheet_header: a back button, an OK button and a title text view under a
 * LinearLayout root. The inflate overloads create the tree and delegate to bind. bind checks the
 * three ids in a fixed order and returns only when all are found, so callers can use the fields
 * without null checks.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

public final class ItemBottomSheetHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bottomsheetBackButton;

  @NonNull
  public final Button bottomsheetOkButton;

  @NonNull
  public final TextView bottomsheetTitleTextView;

  private ItemBottomSheetHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button bottomsheetBackButton, @NonNull Button bottomsheetOkButton,
      @NonNull TextView bottomsheetTitleTextView) {
    this.rootView = rootView;
    this.bottomsheetBackButton = bottomsheetBackButton;
    this.bottomsheetOkButton = bottomsheetOkButton;
    this.bottomsheetTitleTextView = bottomsheetTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own top view for bind; attachment to parent, when
    // requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bottom_sheet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back button, OK button, then title. If more than one is absent, only the first
    // in that order appears in the message.
    missingId: {
      id = R.id.bottomsheet_back_button;
      Button bottomsheetBackButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetBackButton == null) {
        break missingId;
      }

      id = R.id.bottomsheet_ok_button;
      Button bottomsheetOkButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetOkButton == null) {
        break missingId;
      }

      id = R.id.bottomsheet_title_textView;
      TextView bottomsheetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetTitleTextView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      return new ItemBottomSheetHeaderBinding((LinearLayout) rootView, bottomsheetBackButton,
          bottomsheetOkButton, bottomsheetTitleTextView);
    }
    // Runs only after a break; id still holds the failing lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
