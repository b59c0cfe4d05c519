/*
 * Gives typed access to the views of the view_app_compat_spinner layout: a LinearLayout root
 * holding an SDBaseSpinner with id ac_spinner and a hint TextView. inflate builds the tree and
 * calls bind, which checks both ids in turn. bind returns an immutable binding, or throws a
 * NullPointerException naming the first one it could not find.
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
import nl.galralix.partnerapp.view.SDBaseSpinner;

public final class ViewAppCompatSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SDBaseSpinner acSpinner;

  @NonNull
  public final TextView hint;

  private ViewAppCompatSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull SDBaseSpinner acSpinner, @NonNull TextView hint) {
    this.rootView = rootView;
    this.acSpinner = acSpinner;
    this.hint = hint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppCompatSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppCompatSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a true attachToParent adds it on the next line and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_app_compat_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppCompatSpinnerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ac_spinner;
      // Cast to SDBaseSpinner on assignment, so a view with id ac_spinner of another class throws
      // ClassCastException instead of taking the missing-view path.
      SDBaseSpinner acSpinner = ViewBindings.findChildViewById(rootView, id);
      if (acSpinner == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after both lookups succeed.
      return new ViewAppCompatSpinnerBinding((LinearLayout) rootView, acSpinner, hint);
    }
    // After a break, id is R.id.ac_spinner or R.id.hint, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
