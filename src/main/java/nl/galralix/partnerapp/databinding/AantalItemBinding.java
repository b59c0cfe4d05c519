/*
 * Holds typed references to the three TextViews of the aantal_item layout and to its LinearLayout
 * root. Both inflate methods build the view tree and pass it to bind. bind looks each child up by
 * id once and fails with a NullPointerException naming the first id it cannot find, so a caller
 * gets either a complete binding or an exception.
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

@SuppressWarnings("ALL")
public final class AantalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView numSold;

  @NonNull
  public final TextView numSub;

  private AantalItemBinding(@NonNull LinearLayout rootView, @NonNull TextView city,
      @NonNull TextView numSold, @NonNull TextView numSub) {
    this.rootView = rootView;
    this.city = city;
    this.numSold = numSold;
    this.numSub = numSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AantalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AantalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind receives the layout's own root rather than the
    // parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.aantal_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AantalItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id at the first missing
    // view; with city present but num_sold absent, the message names num_sold.
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.num_sold;
      TextView numSold = ViewBindings.findChildViewById(rootView, id);
      if (numSold == null) {
        break missingId;
      }

      id = R.id.num_sub;
      TextView numSub = ViewBindings.findChildViewById(rootView, id);
      if (numSub == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a LinearLayout; any other root type throws
      // ClassCastException.
      return new AantalItemBinding((LinearLayout) rootView, city, numSold, numSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
