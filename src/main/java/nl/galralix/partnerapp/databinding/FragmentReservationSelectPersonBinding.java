/*
 * Binds the select-person layout, a FrameLayout root containing a RecyclerView, into an object
 * that exposes that list and the root. inflate builds the view tree and passes its root to bind.
 * bind requires the recyclerview ID to exist below the root and throws an exception naming the ID
 * otherwise.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

/** A view binding for the 'fragment_reservation_select_person.xml' layout file. */
public final class FragmentReservationSelectPersonBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  public final RecyclerView recyclerview;

  private FragmentReservationSelectPersonBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationSelectPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationSelectPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout root, not parent, reaches bind. Passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reservation_select_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationSelectPersonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerview;
      // Searches only below the root. If the view is absent, id still holds R.id.recyclerview for
      // the error message below.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentReservationSelectPersonBinding((FrameLayout) rootView, recyclerview);
    }
    // Reached only through the break above. The ID's resource name goes into the message, so a
    // layout without the list fails here instead of at first use of the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
