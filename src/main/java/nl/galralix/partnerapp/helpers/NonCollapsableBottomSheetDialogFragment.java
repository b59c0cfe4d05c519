package nl.galralix.partnerapp.helpers;

import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet that opens fully expanded and cannot be dragged, so it never settles half-way or
 * collapsed; it closes by dismiss, Back or a tap outside.
 */
public class NonCollapsableBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @Override
    public void onStart() {
        // super.onStart shows the dialog first, so its behavior exists when it is changed here.
        super.onStart();
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        BottomSheetBehavior<FrameLayout> behavior = ((BottomSheetDialog) getDialog()).getBehavior();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Without dragging, the user cannot pull the sheet to collapsed or hidden.
        behavior.setDraggable(false);
    }
}
