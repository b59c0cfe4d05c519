/*
 * Binds the include_availability_form layout. It exposes three SDReadOnlyEditView fields and three
 * FrameLayout wrappers found by id, plus the root LinearLayout, which it exposes under two names.
 * Both inflate overloads hand the new tree to bind, and bind may also be given an existing tree
 * directly. bind checks the six children one at a time and throws on the first id it cannot find,
 * so a returned binding has all eight references set.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.view.SDReadOnlyEditView;

public final class IncludeAvailabilityFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view under a second name; bind fills it by casting rootView, not by searching for it.
   */
  @NonNull
  public final LinearLayout llAvailability;

  @NonNull
  public final SDReadOnlyEditView txtAdditionalPeople;

  @NonNull
  public final SDReadOnlyEditView txtArrangement;

  @NonNull
  public final SDReadOnlyEditView txtNumOfEntity;

  /**
   * Each wrapper is looked up on its own under the root; bind does not check that the text view of
   * the same name sits inside it.
   */
  @NonNull
  public final FrameLayout wrapperAdditionalPeople;

  @NonNull
  public final FrameLayout wrapperArrangement;

  @NonNull
  public final FrameLayout wrapperNumOfEntity;

  /**
   * Private; bind is its only caller, and bind passes the same root object both as rootView and as
   * llAvailability.
   */
  private IncludeAvailabilityFormBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAvailability, @NonNull SDReadOnlyEditView txtAdditionalPeople,
      @NonNull SDReadOnlyEditView txtArrangement, @NonNull SDReadOnlyEditView txtNumOfEntity,
      @NonNull FrameLayout wrapperAdditionalPeople, @NonNull FrameLayout wrapperArrangement,
      @NonNull FrameLayout wrapperNumOfEntity) {
    this.rootView = rootView;
    this.llAvailability = llAvailability;
    this.txtAdditionalPeople = txtAdditionalPeople;
    this.txtArrangement = txtArrangement;
    this.txtNumOfEntity = txtNumOfEntity;
    this.wrapperAdditionalPeople = wrapperAdditionalPeople;
    this.wrapperArrangement = wrapperArrangement;
    this.wrapperNumOfEntity = wrapperNumOfEntity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAvailabilityFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAvailabilityFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's root, which bind needs; parent is passed only so
    // the inflater can build matching layout params.
    View root = inflater.inflate(R.layout.include_availability_form, parent, false);
    // If attachToParent is true, parent must be non-null, or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAvailabilityFormBinding bind(@NonNull View rootView) {
    int id;
    // The break exits this block with id still set to the failing lookup. For example, if
    // txt_arrangement is absent, the message names txt_arrangement, and txt_num_of_entity and the
    // three wrappers are never looked up.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing child can be reported.
      LinearLayout llAvailability = (LinearLayout) rootView;

      id = R.id.txt_additional_people;
      SDReadOnlyEditView txtAdditionalPeople = ViewBindings.findChildViewById(rootView, id);
      if (txtAdditionalPeople == null) {
        break missingId;
      }

      id = R.id.txt_arrangement;
      SDReadOnlyEditView txtArrangement = ViewBindings.findChildViewById(rootView, id);
      if (txtArrangement == null) {
        break missingId;
      }

      id = R.id.txt_num_of_entity;
      SDReadOnlyEditView txtNumOfEntity = ViewBindings.findChildViewById(rootView, id);
      if (txtNumOfEntity == null) {
        break missingId;
      }

      id = R.id.wrapper_additional_people;
      FrameLayout wrapperAdditionalPeople = ViewBindings.findChildViewById(rootView, id);
      if (wrapperAdditionalPeople == null) {
        break missingId;
      }

      id = R.id.wrapper_arrangement;
      FrameLayout wrapperArrangement = ViewBindings.findChildViewById(rootView, id);
      if (wrapperArrangement == null) {
        break missingId;
      }

      id = R.id.wrapper_num_of_entity;
      FrameLayout wrapperNumOfEntity = ViewBindings.findChildViewById(rootView, id);
      if (wrapperNumOfEntity == null) {
        break missingId;
      }

      return new IncludeAvailabilityFormBinding((LinearLayout) rootView, llAvailability,
          txtAdditionalPeople, txtArrangement, txtNumOfEntity, wrapperAdditionalPeople,
          wrapperArrangement, wrapperNumOfEntity);
    }
    // Runs only after a break, with id holding the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
