/*
 * Voucher in a reservation, parsed from its id, abbreviated code, deal title and handed-in flag;
 * only getId replaces null with "".
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReservationVoucher implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("abbr_code")
    String abbrCode;

    @SerializedName("deal_title")
    String dealTitle;

    @SerializedName("handed_in")
    boolean isHandedIn;

    public String getAbbrCode() {
        return abbrCode;
    }

    /**
     * Prefixes the code with its one-based position, so position 0 and code "AB" give "1.AB". A
     * null code prints as "null".
     */
    public String getAbbrCodeFormat(int position) {
        // Position is zero based so add one to match the total code number.
        return String.format("%s.%s", position + 1, abbrCode);
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public boolean isHandedIn() {
        return isHandedIn;
    }

    public String getId() {
        return id == null ? "" : id;
    }
}
