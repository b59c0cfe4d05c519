/*
 * Gson model pairing an invoice's payout date text with a color object under "color"; both getters
 * return empty values, an empty string or a new ReservationBackgroundColorResponse, in place of
 * null.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyInvoicePayoutDate {

    @Expose
    @SerializedName("payout_date")
    String payout_date;

    @Expose
    @SerializedName("color")
    ReservationBackgroundColorResponse colors;


    public String getPayout_date() {
        return payout_date == null ? "" : payout_date;
    }

    public ReservationBackgroundColorResponse getColors() {
        return colors == null ? new ReservationBackgroundColorResponse() : colors;
    }
}
