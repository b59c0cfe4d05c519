/*
 * One calendar day from an availability response: date, shift size, color, status, label and a
 * select flag read from JSON, plus a Calendar the caller attaches. String getters turn null into
 * an empty string, so callers can compare or display them directly.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class CalendarAvailability {

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("shift_size")
    private int shift_size;

    @Expose
    @SerializedName("calendar_color")
    private String calendar_color;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("calendar_label")
    private String calendar_label;

    /**
     * A missing select key leaves this false.
     */
    @Expose
    @SerializedName("select")
    private boolean select;

    // Not part of the JSON; set by the caller
    private Calendar absoluteData;

    public String getDate() {
        return date == null ? "" : date;
    }

    public int getShift_size() {
        return shift_size;
    }

    public String getCalendar_color() {
        return calendar_color == null ? "" : calendar_color;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getCalendar_label() {
        return calendar_label == null ? "" : calendar_label;
    }

    public boolean isSelect() {
        return select;
    }

    public Calendar getAbsoluteData() {
        // Null until setAbsoluteData is called.
        return absoluteData;
    }

    public void setAbsoluteData(Calendar absoluteData) {
        this.absoluteData = absoluteData;
    }
}
