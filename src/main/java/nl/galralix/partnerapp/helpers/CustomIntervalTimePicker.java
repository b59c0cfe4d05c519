package nl.galralix.partnerapp.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TimePicker;

/**
 * TimePicker whose minutes go in steps of 15 (00, 15, 30, 45). The minute wheel holds the step
 * index; getMinute and setMinute convert, so callers keep reading and writing real minutes. The
 * wheel exists in spinner mode only; in clock mode the picker keeps every minute.
 */
public class CustomIntervalTimePicker extends TimePicker {

    private static final int TIME_PICKER_INTERVAL = 15;

    private NumberPicker minutePicker;

    public CustomIntervalTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Looks up the platform's own minute wheel by its system id. In clock mode it is missing
        // or not a NumberPicker, and minutePicker stays null.
        View minuteView = findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));
        if (minuteView instanceof NumberPicker) {
            minutePicker = (NumberPicker) minuteView;
            // 60 / 15 = 4 steps, shown as "00", "15", "30", "45".
            int steps = 60 / TIME_PICKER_INTERVAL;
            String[] displayedValues = new String[steps];
            for (int i = 0; i < steps; i++) {
                displayedValues[i] = String.format("%02d", i * TIME_PICKER_INTERVAL);
            }
            minutePicker.setMinValue(0);
            minutePicker.setMaxValue(steps - 1);
            minutePicker.setDisplayedValues(displayedValues);
        }
    }

    @Override
    public void setMinute(int minute) {
        // Real minutes become a step index. For example, 37 / 15 = 2, which shows "30"; minutes
        // between steps round down.
        super.setMinute(minutePicker != null ? minute / TIME_PICKER_INTERVAL : minute);
    }

    @Override
    public int getMinute() {
        // Step index back to minutes. For example, index 3 * 15 = 45.
        return minutePicker != null ? super.getMinute() * TIME_PICKER_INTERVAL : super.getMinute();
    }
}
