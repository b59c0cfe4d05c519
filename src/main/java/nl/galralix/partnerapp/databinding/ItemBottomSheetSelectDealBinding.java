/*
 * Binds item_bottom_sheet_select_deal: a LinearLayout root holding a close button, a title, a
 * container LinearLayout and the RecyclerView of deals. Both inflate overloads reach bind. bind
 * finds those four children by id, reuses the root as listBottomSheet, and throws with the first
 * id it could not find. Nothing here configures the RecyclerView; callers receive the bare view.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

public final class ItemBottomSheetSelectDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView dealsRecyclerview;

  /**
   * A child found by id item_bottom_sheet_ll_container, so it is a different object from
   * listBottomSheet, which is the root.
   */
  @NonNull
  public final LinearLayout itemBottomSheetLlContainer;

  /**
   * The root object itself; bind assigns it by casting rootView instead of looking it up.
   */
  @NonNull
  public final LinearLayout listBottomSheet;

  @NonNull
  public final TextView titleTextView;

  private ItemBottomSheetSelectDealBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull RecyclerView dealsRecyclerview,
      @NonNull LinearLayout itemBottomSheetLlContainer, @NonNull LinearLayout listBottomSheet,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dealsRecyclerview = dealsRecyclerview;
    this.itemBottomSheetLlContainer = itemBottomSheetLlContainer;
    this.listBottomSheet = listBottomSheet;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetSelectDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetSelectDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false ensures root is the inflated layout's top view rather than parent. That distinction
    // matters because bind casts root to LinearLayout.
    View root = inflater.inflate(R.layout.item_bottom_sheet_select_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetSelectDealBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is close_button, deals_recyclerview, item_bottom_sheet_ll_container,
    // title_text_view. The message names only the first of these that is missing.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.deals_recyclerview;
      RecyclerView dealsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dealsRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_bottom_sheet_ll_container;
      LinearLayout itemBottomSheetLlContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomSheetLlContainer == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a LinearLayout raises ClassCastException
      // only after the first three children are found, and before title_text_view is checked.
      LinearLayout listBottomSheet = (LinearLayout) rootView;

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemBottomSheetSelectDealBinding((LinearLayout) rootView, closeButton,
          dealsRecyclerview, itemBottomSheetLlContainer, listBottomSheet, titleTextView);
    }
    // Reached only by a break, with id holding the absent child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
