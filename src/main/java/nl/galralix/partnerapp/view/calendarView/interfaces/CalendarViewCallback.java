/*
 * Interface through which a calendar reports the date the user picked.
 */
package nl.galralix.partnerapp.view.calendarView.interfaces;

import java.util.Date;

public interface CalendarViewCallback {
    void onDateSelected (Date date);
}
