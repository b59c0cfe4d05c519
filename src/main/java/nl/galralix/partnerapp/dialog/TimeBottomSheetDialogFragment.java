/*
 * onCreateView inflates the view and ButterKnife fills its fields; onViewCreated then sets the
 * texts, the picker ranges and the button actions, so the picker fields can only be used after
 * that point. A caller registers a callback and, once the view exists, may preset the pickers from
 * a date. On OK the callback receives the hour (0 to 23) and the minute (0 to 59) as ints. Back
 * only dismisses the sheet and does not call the callback.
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

import java.util.Calendar;
import java.util.Date;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.interfaces.TimeSelectedCallback;

/**
 * Bottom sheet with an hour and a minute picker; reports the chosen time through
 * TimeSelectedCallback when OK is pressed.
 */
public class TimeBottomSheetDialogFragment extends CustomBottomSheetDialogFragment {

    @BindView(R.id.bottomsheet_back_button) Button backButton;
    @BindView(R.id.bottomsheet_ok_button) Button okButton;
    @BindView(R.id.bottomsheet_title_textView) TextView titleTextView;
    @BindView(R.id.hour_picker) NumberPicker hourNumberPicker;
    @BindView(R.id.minute_picker) NumberPicker minuteNumberPicker;

    private TimeSelectedCallback timeSelectedCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_time_bottom_sheet, container, false);

        // bind fills the @BindView fields from this view; until it runs they are null.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleTextView.setText(Utils.getTranslation("8382.PartnerNative_ReservationDetailsSelectTimeDrawerTitle"));
        backButton.setText(Utils.getTranslation("8282.PartnerNative_alert_BackButton"));
        okButton.setText(Utils.getTranslation("8386.PartnerNative_ReservationDetailsTimeSelectOk"));

        hourNumberPicker.setMinValue(0);
        hourNumberPicker.setMaxValue(23);
        minuteNumberPicker.setMinValue(0);
        minuteNumberPicker.setMaxValue(59);
        // The formatter pads minutes to two digits, so 5 is shown as 05; hours are shown without
        // padding.
        minuteNumberPicker.setFormatter(value -> String.format("%02d", value));

        backButton.setOnClickListener(v -> dismiss());

        okButton.setOnClickListener(v -> {
            // The pickers are read right after dismiss is requested, so the callback receives the
            // values that were on screen when OK was pressed.
            dismiss();
            didSelectTime();
        });
    }

    /**
     * Presets both pickers to the time of the given date; the view must exist, e.g. after the
     * sheet is shown.
     */
    public void setupInitialSelectedTimeForDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY is the 24-hour field, which matches the 0 to 23 range. For example, a date
        // at 14:07 sets the hour picker to 14 and the minute picker to 7, shown as 07.
        calendar.setTime(date);
        hourNumberPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        minuteNumberPicker.setValue(calendar.get(Calendar.MINUTE));
    }

    public void setOnTimeSelected(TimeSelectedCallback callback) {
        this.timeSelectedCallback = callback;
    }

    private void didSelectTime() {
        // With no callback set, OK only closes the sheet.
        if (timeSelectedCallback != null) {
            timeSelectedCallback.onTimeSelected(hourNumberPicker.getValue(), minuteNumberPicker.getValue());
        }
    }
}
