/*
 * Binds the person-amount bottom sheet layout, whose root LinearLayout is exposed both as
 * getRoot() and as personAmountBottomSheet and contains a NumberPicker found by id. inflate
 * creates the tree and passes it to bind; bind throws if the picker is absent, so a returned
 * binding always has one.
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

public final class ItemPersonAmountBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout personAmountBottomSheet;

  @NonNull
  public final NumberPicker personPicker;

  private ItemPersonAmountBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout personAmountBottomSheet, @NonNull NumberPicker personPicker) {
    this.rootView = rootView;
    this.personAmountBottomSheet = personAmountBottomSheet;
    this.personPicker = personPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonAmountBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonAmountBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, only on request, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_person_amount_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonAmountBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any id is set; definite assignment still holds because the only break follows
      // the picker's id assignment.
      LinearLayout personAmountBottomSheet = (LinearLayout) rootView;

      id = R.id.person_picker;
      NumberPicker personPicker = ViewBindings.findChildViewById(rootView, id);
      if (personPicker == null) {
        break missingId;
      }

      return new ItemPersonAmountBottomSheetBinding((LinearLayout) rootView,
          personAmountBottomSheet, personPicker);
    }
    // Only the picker can be missing, so the message always names person_picker's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
