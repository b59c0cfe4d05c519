/*
 * Color of a reservation as sent by the server: integer red, green, blue and alpha channels plus a
 * hex string. A missing channel reads as 0, like any unset int. getHex returns "" instead of null.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Used to get the color from the reservation response.
 */
public class ReservationBackgroundColorResponse {

    @Expose
    @SerializedName("alpha")
    private int alpha;
    @Expose
    @SerializedName("blue")
    private int blue;
    @Expose
    @SerializedName("green")
    private int green;
    @Expose
    @SerializedName("hex")
    private String hex;
    @Expose
    @SerializedName("red")
    private int red;

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    public int getAlpha() {
        return alpha;
    }

    public String getHex() {
        return hex == null ? "" : hex;
    }
}
