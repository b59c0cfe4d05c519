/*
 * Binds item_amount_bottom_sheet: a LinearLayout root, also exposed as itemPickerBottomSheet,
 * holding one NumberPicker found by id. bind looks up that picker and, if it is absent, throws
 * NullPointerException naming amount_number_picker.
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

public final class ItemAmountBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker amountNumberPicker;

  @NonNull
  public final LinearLayout itemPickerBottomSheet;

  private ItemAmountBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker amountNumberPicker, @NonNull LinearLayout itemPickerBottomSheet) {
    this.rootView = rootView;
    this.amountNumberPicker = amountNumberPicker;
    this.itemPickerBottomSheet = itemPickerBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmountBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmountBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself; parent only supplies layout params, and
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.item_amount_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmountBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so whenever the block is left by break, the message can only name
      // amount_number_picker.
      id = R.id.amount_number_picker;
      NumberPicker amountNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (amountNumberPicker == null) {
        break missingId;
      }

      // No lookup: the root is reused under this name. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout itemPickerBottomSheet = (LinearLayout) rootView;

      return new ItemAmountBottomSheetBinding((LinearLayout) rootView, amountNumberPicker,
          itemPickerBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
