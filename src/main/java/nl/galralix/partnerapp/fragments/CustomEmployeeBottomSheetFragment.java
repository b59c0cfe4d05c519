/*
 * Shows a single delete action for the employee at the position argument. On a tap it hands that
 * position, as a string, to a listener set from outside, then dismisses the sheet.
 */
package nl.galralix.partnerapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.Utils;

/**
 * Bottom sheet for one employee row (argument "position"). Tapping delete reports the position
 * to the listener, which removes the employee; closing the sheet otherwise reports nothing.
 */
public class CustomEmployeeBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Held only in memory. After the fragment is recreated it is null until
     * setOnChooseReasonListener is called again, and until then a tap just dismisses the sheet.
     */
    OnChooseReasonListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.employee_bottom, container, false);
        // getInt returns 0 when the argument is absent, so a missing position reports row 0.
        int position = requireArguments().getInt("position");

        TextView deleteEmployee = view.findViewById(R.id.delete_employee);
        deleteEmployee.setText(Utils.getTranslation("6143.PartnerNative_reviews_deleteReviewButton", getString(R.string.delete)));
        deleteEmployee.setOnClickListener(v -> {
            if (listener != null)
                listener.onItemClick(String.valueOf(position));
            dismiss();
        });

        return view;
    }

    public void setOnChooseReasonListener(OnChooseReasonListener listener) {
        this.listener = listener;
    }

    public interface OnChooseReasonListener {
        void onItemClick(String position);
    }
}
