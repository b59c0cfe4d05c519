package nl.galralix.partnerapp.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import nl.galralix.partnerapp.R;

/**
 * Bottom sheet that asks where a new photo comes from. It reports "take_snap" for the camera or
 * "choose_gallery" for the gallery to the listener, and leaves the handling to the caller.
 */
public class SelectPhotoBottomDialog extends BottomSheetDialogFragment {

    /**
     * Optional. Without a listener a tap only closes the sheet.
     */
    OnChooseReasonListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_photo_bottom, container, false);

        // The reported strings match the view ids' names, and callers compare against these exact
        // literals.
        view.findViewById(R.id.take_snap).setOnClickListener(v -> choose("take_snap"));
        view.findViewById(R.id.choose_gallery).setOnClickListener(v -> choose("choose_gallery"));

        return view;
    }

    private void choose(String action) {
        if (listener != null)
            listener.onItemClick(action);
        dismiss();
    }

    public void setOnChooseReasonListener(OnChooseReasonListener listener) {
        this.listener = listener;
    }

    public interface OnChooseReasonListener {
        void onItemClick(String action);
    }
}
