/*
 * Titled, labelled list of MakeReservationDeal options read from the JSON key list into the deals
 * field; each getter returns an empty string or a fresh empty list in place of null.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MakeReservationDealSelect {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("list")
    @Expose
    private ArrayList<MakeReservationDeal> deals;

    public String getLabel() {
        return label == null ? "" : label;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public ArrayList<MakeReservationDeal> getDeals() {
        return deals == null ? new ArrayList<>() : deals;
    }
}
