/*
 * Gives typed access to the language_item_bottom_sheet layout: its root LinearLayout, exposed both
 * through getRoot and as bottomSheetMainView, and a RecyclerView found by id. Inflation goes
 * through inflate, which always calls bind, and bind is the only path that builds an instance
 * because the constructor is private.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

public final class LanguageItemBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetMainView;

  @NonNull
  public final RecyclerView languagesRecyclerView;

  private LanguageItemBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetMainView, @NonNull RecyclerView languagesRecyclerView) {
    this.rootView = rootView;
    this.bottomSheetMainView = bottomSheetMainView;
    this.languagesRecyclerView = languagesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_item_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This view is taken from the root by a cast rather than by an id lookup, so only the
      // recycler view can trigger the missing-view exception below.
      LinearLayout bottomSheetMainView = (LinearLayout) rootView;

      id = R.id.languages_recycler_view;
      RecyclerView languagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (languagesRecyclerView == null) {
        break missingId;
      }

      return new LanguageItemBottomSheetBinding((LinearLayout) rootView, bottomSheetMainView,
          languagesRecyclerView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. This
    // line is reached only after a break, so id is then R.id.languages_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
