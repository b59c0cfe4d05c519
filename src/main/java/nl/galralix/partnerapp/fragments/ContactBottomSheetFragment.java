/*
 * Inflates the contact layout through its view binding and hands the call, e-mail and WhatsApp
 * rows and their labels to the inherited setupContactRows; the binding's root becomes the
 * fragment's view.
 */
package nl.galralix.partnerapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.galralix.partnerapp.databinding.BottomSheetContactBinding;

/**
 * The contact sheet of CustomBottomSheetDialogFragment (same arguments) on the title-less
 * bottom_sheet_contact layout.
 */
public class ContactBottomSheetFragment extends CustomBottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        BottomSheetContactBinding binding = BottomSheetContactBinding.inflate(inflater, container, false);

        setupContactRows(binding.call, binding.callLabel, binding.emailLinear, binding.mailLabel, binding.whatsLinear, binding.whatsappLabel);

        return binding.getRoot();
    }
}
