/*
 * Builds a bottom sheet from two URLs kept as fragment arguments. newInstance writes them and
 * onCreateView reads them back. It then shows one row for each non-null URL, and each row opens
 * its target and then closes the sheet.
 */
package nl.galralix.partnerapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.activity.FileDownloaderActivity;
import nl.galralix.partnerapp.utils.launchers.BrowserLauncher;

/**
 * Bottom sheet of one contract: its document opens in FileDownloaderActivity, its deal page in
 * the browser. A row whose URL is null is hidden.
 */
public class ContractBottomDialog extends BottomSheetDialogFragment {

    /**
     * The URLs go into the arguments Bundle rather than fields, so they come back when the
     * framework recreates the fragment. Either may be null, which hides its row.
     */
    public static ContractBottomDialog newInstance(String documentUrl, String dealUrl) {
        ContractBottomDialog fragment = new ContractBottomDialog();
        Bundle arguments = new Bundle();
        arguments.putString("document_url", documentUrl);
        arguments.putString("deal_url", dealUrl);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contract_bottom, container, false);
        String documentUrl = requireArguments().getString("document_url");
        String dealUrl = requireArguments().getString("deal_url");

        View openContract = view.findViewById(R.id.open_contract);
        // GONE rather than INVISIBLE frees the row's space. The click listener below is still
        // attached, but a GONE view receives no taps.
        openContract.setVisibility(documentUrl != null ? View.VISIBLE : View.GONE);
        openContract.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), FileDownloaderActivity.class);
            intent.putExtra(FileDownloaderActivity.FILE_URL_INTENT_KEY, documentUrl);
            startActivity(intent);
            // The sheet is dismissed only after startActivity, so it has closed by the time the
            // user comes back.
            dismiss();
        });

        View openDeal = view.findViewById(R.id.open_deal);
        openDeal.setVisibility(dealUrl != null ? View.VISIBLE : View.GONE);
        openDeal.setOnClickListener(v -> {
            BrowserLauncher.launch(getActivity(), dealUrl);
            dismiss();
        });

        return view;
    }
}
