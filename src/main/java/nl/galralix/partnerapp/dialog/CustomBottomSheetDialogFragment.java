/*
 * Base bottom sheet that forwards the dialog's dismiss event to one optional listener set by the
 * caller; the amount and deal sheets inherit this behaviour.
 */
package nl.galralix.partnerapp.dialog;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CustomBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private OnDismissListener dismissListener;

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The base fragment's own dismiss handling runs first. The fragment, not the caller, is
        // the dialog's dismiss listener, so this forward is how callers learn of the dismissal.
        super.onDismiss(dialog);

        if (dialog != null) {
            if(dismissListener != null) {
                dismissListener.onDismiss(dialog);
            }
        }
    }

    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
