/*
 * Binds the item_time_bottom_sheet layout to typed fields: an hour picker, a minute picker, and
 * the root LinearLayout exposed a second time as timeBottomSheet. The inflate overloads pass the
 * new view to bind, which looks up the two pickers by id and throws a NullPointerException naming
 * the first id it cannot find.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

public final class ItemTimeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final LinearLayout timeBottomSheet;

  private ItemTimeBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker hourPicker, @NonNull NumberPicker minutePicker,
      @NonNull LinearLayout timeBottomSheet) {
    this.rootView = rootView;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.timeBottomSheet = timeBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_time_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is an early exit: a failed lookup breaks out with id still holding the id
    // just searched, so the message names that view, for example R.id.minute_picker when only the
    // minute picker is absent.
    missingId: {
      id = R.id.hour_picker;
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minute_picker;
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      // This is the root itself, so no lookup is done and it can never be the missing view; the
      // cast fails if the root is not a LinearLayout.
      LinearLayout timeBottomSheet = (LinearLayout) rootView;

      return new ItemTimeBottomSheetBinding((LinearLayout) rootView, hourPicker, minutePicker,
          timeBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
