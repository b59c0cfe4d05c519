/*
 * Bottom sheet that lets the user pick an integer from a NumberPicker and reports it through a
 * callback. onCreateView inflates the layout and binds the four views, onViewCreated sets
 * translated labels and wires the buttons, and the public setters then configure the picker. The
 * setters write straight to bound views, so callers may use them only once the view exists; before
 * that the fields are null. Tapping OK dismisses the sheet and passes the picker's current value
 * to the registered callback, while Back only dismisses.
 */
package nl.galralix.partnerapp.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.interfaces.AmountSelectedCallback;

public class AmountBottomSheetDialogFragment extends CustomBottomSheetDialogFragment {

    @BindView(R.id.bottomsheet_back_button) Button backButton;
    @BindView(R.id.bottomsheet_ok_button) Button okButton;
    @BindView(R.id.bottomsheet_title_textView) TextView titleTextView;
    @BindView(R.id.amount_number_picker) NumberPicker amountNumberPicker;

    private AmountSelectedCallback amountSelectedCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.item_amount_bottom_sheet, container, false);

        // Binding must happen here, before onViewCreated reads the fields.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These are the default labels; a later call to setTitle replaces this title.
        titleTextView.setText(Utils.getTranslation("8382.PartnerNative_ReservationDetailsSelectTimeDrawerTitle"));
        backButton.setText(Utils.getTranslation("8282.PartnerNative_alert_BackButton"));
        okButton.setText(Utils.getTranslation("8386.PartnerNative_ReservationDetailsTimeSelectOk"));

        backButton.setOnClickListener(v -> dismiss());

        // The sheet is dismissed first, but the picker view is still referenced, so
        // didSelectAmount can still read its value.
        okButton.setOnClickListener(v -> {
            dismiss();
            didSelectAmount();
        });

        amountNumberPicker.setWrapSelectorWheel(false);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setMinValue(int minValue) {
        amountNumberPicker.setMinValue(minValue);
    }
    public void setMaxValue(int maxValue) {
        amountNumberPicker.setMaxValue(maxValue);
    }
    /**
     * Android's NumberPicker requires the array to hold at least maxValue - minValue + 1 entries,
     * where entry i labels value minValue + i.
     */
    public void setDisplayedValues(String[] displayedValues) {
        amountNumberPicker.setDisplayedValues(displayedValues);
    }
    public void setSelectedValue(int value) {
        amountNumberPicker.setValue(value);
    }

    public void setOnAmountSelected(AmountSelectedCallback callback) {
        this.amountSelectedCallback = callback;
    }

    private void didSelectAmount() {
        if(amountSelectedCallback != null) {
            // The callback receives the picker's value, not an index into the displayed values:
            // with a minimum of 1 and the third entry chosen, it gets 3. If no callback is set,
            // the choice is dropped.
            amountSelectedCallback.onAmountSelected(amountNumberPicker.getValue());
        }
    }
}
