/*
 * Wraps the company list cell layout: inflate produces the view tree, and bind collects the
 * indicator image and title text by id into a holder whose root is also exposed as mainView.
 * Lookups run in field order, so the first absent child is the one reported in the thrown
 * exception.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

public final class ItemCustomCellCompanyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView titleTextView;

  private ItemCustomCellCompanyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView indicator, @NonNull LinearLayout mainView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.mainView = mainView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomCellCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomCellCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching, when requested, is done by addView and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_cell_company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomCellCompanyItemBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // mainView is not looked up: it is the root cast to LinearLayout, so mainView and getRoot()
      // are the same object and a change made through one shows on the other.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemCustomCellCompanyItemBinding((LinearLayout) rootView, indicator, mainView,
          titleTextView);
    }
    // id holds whichever lookup broke out, e.g. the title id when the indicator exists but the
    // title text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
