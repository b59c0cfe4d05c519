package nl.galralix.partnerapp.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Number of scans for one day. It is Serializable so it can be passed in an Intent or Bundle;
 * every field it holds must stay serializable.
 */
public class Scan implements Serializable {

    /**
     * Date
     */
    @SerializedName("date")
    private String date;
    /**
     * Short version of the weekday
     */
    @SerializedName("weekday_short")
    private String weekdayShort;
    /**
     * The number of scans made on this date
     */
    @SerializedName("num_scans")
    private Integer numScans;

    /**
     * @return The date
     */
    public String getDate() {
        return date;
    }

    /**
     * @return The weekdayShort
     */
    public String getWeekdayShort() {
        return weekdayShort;
    }

    /**
     * @return The numScans
     */
    public Integer getNumScans() {
        // Boxed type, so this is null when "num_scans" is absent; unboxing it to int without a
        // check throws.
        return numScans;
    }
}
