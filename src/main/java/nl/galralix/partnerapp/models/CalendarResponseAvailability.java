/*
 * Middle layer of the response: the "availability" array as a list of CalendarAvailability days.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CalendarResponseAvailability {

    @Expose
    @SerializedName("availability")
    private ArrayList<CalendarAvailability> calendarAvailability;

    /**
     * Returns the stored list reference, or null when the key is missing.
     */
    public ArrayList<CalendarAvailability> getCalendarAvailability() {
        return calendarAvailability;
    }
}
