package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the opening times list: the day's name, status ("open", "request" or "closed"), the
 * hours as shown (containing "null" when none are set), the day's text colour and the opening and
 * closing times ("HH:mm"). Handed to SetTimeBottomSheetFragment as JSON.
 */
public class TimeModel {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * This is display text, not a parsed time. Because unset hours show as the word "null", test
     * its contents rather than comparing with a null reference.
     */
    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("color")
    private String color;

    @Expose
    @SerializedName("opening_time")
    private String opening_time;

    @Expose
    @SerializedName("closing_time")
    private String closing_time;

    /**
     * All values are kept exactly as given. The times stay zero-padded "HH:mm" strings, so text
     * order is time order: "09:30" sorts before "17:00".
     */
    public TimeModel(String name, String status, String time, String color, String opening_time, String closing_time) {
        this.name = name;
        this.status = status;
        this.time = time;
        this.color = color;
        this.opening_time = opening_time;
        this.closing_time = closing_time;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getColor() {
        return color;
    }

    public String getOpening_time() {
        return opening_time;
    }

    public String getClosing_time() {
        return closing_time;
    }
}
