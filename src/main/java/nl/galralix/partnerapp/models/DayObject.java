/*
 * Gson model for one weekday's hours, filled from the JSON keys named in SerializedName. label has
 * no setter, while status and both times can be changed after parsing.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Opening hours of one weekday in OpeningResponse. The times are "HH:mm", or null when the day is
 * not open.
 */
public class DayObject {

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * The field is named after its JSON key, so its getter and setter carry the underscore too.
     */
    @Expose
    @SerializedName("opening_time")
    private String opening_time;

    @Expose
    @SerializedName("closing_time")
    private String closing_time;

    public String getLabel() {
        return label;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOpening_time() {
        return opening_time;
    }

    /**
     * Stored as given with no format check, so callers should pass "HH:mm", or null for a day that
     * is not open.
     */
    public void setOpening_time(String opening_time) {
        this.opening_time = opening_time;
    }

    public String getClosing_time() {
        return closing_time;
    }

    public void setClosing_time(String closing_time) {
        this.closing_time = closing_time;
    }
}
