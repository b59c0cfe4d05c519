/*
 * Looks up the calendar_view view in a layout and assigns it to a CalendarViewFragment's
 * calendarView field, then clears that field again on unbind.
 */
package nl.galralix.partnerapp.view.calendarView.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.view.calendarView.view.CalendarView;

public class CalendarViewFragment_ViewBinding implements Unbinder {
    private CalendarViewFragment target;

    public CalendarViewFragment_ViewBinding(CalendarViewFragment target, View source) {
        this.target = target;

        // The field description is passed so a lookup failure can name the field it was meant for.
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    }

    @Override
    public void unbind() {
        CalendarViewFragment target = this.target;
        // A second unbind throws, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.calendarView = null;
    }
}
