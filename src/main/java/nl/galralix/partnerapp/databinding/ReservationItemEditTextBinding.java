/*
 * Binds the reservation_item_edit_text layout, which is a LinearLayout root holding a TextView
 * under character_count and an SDEditText. inflate builds the tree from that layout and passes it
 * to bind. bind looks up both children by id and throws a NullPointerException naming the first
 * one absent.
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
import nl.galralix.partnerapp.view.SDEditText;

public final class ReservationItemEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView characterCount;

  @NonNull
  public final SDEditText sdEditText;

  private ReservationItemEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView characterCount, @NonNull SDEditText sdEditText) {
    this.rootView = rootView;
    this.characterCount = characterCount;
    this.sdEditText = sdEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationItemEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the tree unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationItemEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so root is the layout itself; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.reservation_item_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationItemEditTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // character_count is checked first, so if both children are absent the message names it and
      // not sd_edit_text.
      id = R.id.character_count;
      TextView characterCount = ViewBindings.findChildViewById(rootView, id);
      if (characterCount == null) {
        break missingId;
      }

      id = R.id.sd_edit_text;
      SDEditText sdEditText = ViewBindings.findChildViewById(rootView, id);
      if (sdEditText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, which runs only after both lookups succeed.
      return new ReservationItemEditTextBinding((LinearLayout) rootView, characterCount,
          sdEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
