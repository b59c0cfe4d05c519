/*
 * Inflates the contact sheet through view binding and sets or hides its title. It then passes the
 * three rows and their labels to setupContactRows, which reads the contact arguments and builds
 * one intent per row. setupRow then either hides each row or makes it start its intent and
 * dismiss. Arguments must be set before the sheet is shown, because requireArguments throws when
 * there are none.
 */
package nl.galralix.partnerapp.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import nl.galralix.partnerapp.databinding.PartnerBottomSheetBinding;
import nl.galralix.partnerapp.helpers.Utils;

/**
 * Contact sheet with call, e-mail and WhatsApp rows for the "phone", "email" and "whatsapp"
 * arguments; a row whose argument is missing or empty is hidden. The "type" argument "activation"
 * adds the not-yet-partner title.
 */
public class CustomBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PartnerBottomSheetBinding binding = PartnerBottomSheetBinding.inflate(inflater, container, false);

        // Calling equals on the literal keeps a missing type (null) from throwing. Any value other
        // than activation hides the title.
        if ("activation".equals(requireArguments().getString("type"))) {
            binding.title.setText(Utils.getTranslation("6128.PartnerNative_notYetPartner_partnerBottonDrawer_title"));
        } else {
            binding.title.setVisibility(View.GONE);
        }
        setupContactRows(binding.call, binding.callLabel, binding.emailLinear, binding.mailLabel, binding.whatsLinear, binding.whatsappLabel);

        return binding.getRoot();
    }

    /**
     * Call opens the dialer, e-mail the mail app, WhatsApp the api.whatsapp.com link (as
     * ChatActivity does); the sheet closes after each.
     */
    protected void setupContactRows(View call, TextView callLabel, View email, TextView mailLabel, View whatsapp, TextView whatsappLabel) {
        // All three intents are built even for a missing value. For example, a null phone gives
        // the URI tel:null, but setupRow hides that row before the intent can ever be started.
        Bundle arguments = requireArguments();
        String phoneNumber = arguments.getString("phone");
        String emailAddress = arguments.getString("email");
        String whatsappNumber = arguments.getString("whatsapp");

        callLabel.setText(Utils.getTranslation("6129.PartnerNative_notYetPartner_partnerBottonDrawer_callOption"));
        mailLabel.setText(Utils.getTranslation("6131.PartnerNative_notYetPartner_partnerBottonDrawer_MailOption"));
        whatsappLabel.setText(Utils.getTranslation("6130.PartnerNative_notYetPartner_partnerBottonDrawer_WhatsAppOption"));

        setupRow(call, phoneNumber, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
        setupRow(email, emailAddress, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailAddress)));
        setupRow(whatsapp, whatsappNumber, new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s", whatsappNumber))));
    }

    /**
     * This method only ever hides a row and never makes one visible. A row with a value therefore
     * keeps whatever visibility the layout gave it.
     */
    private void setupRow(View row, String value, Intent intent) {
        if (value == null || value.isEmpty()) {
            row.setVisibility(View.GONE);
            return;
        }
        // The lambda captures the intent built once in setupContactRows, so every tap starts that
        // same intent.
        row.setOnClickListener(v -> {
            startActivity(intent);
            dismiss();
        });
    }
}
