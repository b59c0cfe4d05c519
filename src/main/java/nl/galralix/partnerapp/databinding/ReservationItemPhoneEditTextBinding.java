/*
 * Binds the reservation_item_phone_edit_text layout, which is a LinearLayout root holding an
 * SDEditText and an SDAppCompatSpinner. Both inflate overloads build the tree from that layout and
 * end in bind. bind looks up the two children by id in order and only then builds the binding. An
 * absent child ends bind with a NullPointerException naming its id.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.view.SDAppCompatSpinner;
import nl.galralix.partnerapp.view.SDEditText;

public final class ReservationItemPhoneEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SDEditText inputPhonenumber;

  @NonNull
  public final SDAppCompatSpinner spinnerCountryCodes;

  private ReservationItemPhoneEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull SDEditText inputPhonenumber, @NonNull SDAppCompatSpinner spinnerCountryCodes) {
    this.rootView = rootView;
    this.inputPhonenumber = inputPhonenumber;
    this.spinnerCountryCodes = spinnerCountryCodes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationItemPhoneEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationItemPhoneEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; false keeps the inflater from attaching, and the next
    // lines attach when attachToParent is true.
    View root = inflater.inflate(R.layout.reservation_item_phone_edit_text, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationItemPhoneEditTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // input_phonenumber is looked up first, so when both children are absent the message names
      // it.
      id = R.id.input_phonenumber;
      SDEditText inputPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPhonenumber == null) {
        break missingId;
      }

      id = R.id.spinner_country_codes;
      SDAppCompatSpinner spinnerCountryCodes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountryCodes == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ReservationItemPhoneEditTextBinding((LinearLayout) rootView, inputPhonenumber,
          spinnerCountryCodes);
    }
    // getResourceName gives the failed id as package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
