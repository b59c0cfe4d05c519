/*
 * Outer wrapper of a calendar availability response; its only content is the "_embedded" object,
 * read into CalendarResponseAvailability.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CalendarAvailabilityResponse {

    @Expose
    @SerializedName("_embedded")
    private CalendarResponseAvailability calendarResponseAvailability;


    /**
     * Null when the response has no _embedded key.
     */
    public CalendarResponseAvailability getCalendarResponseAvailability() {
        return calendarResponseAvailability;
    }

}
