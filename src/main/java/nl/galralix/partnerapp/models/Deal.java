/*
 * Gson model of a deal as read from JSON: identity and period strings, display texts and colours
 * for reserved, submitted and sold totals, plus nested cities, deal items, links and an Embedded_
 * with member, company and scans. There are no setters, so each value comes only from
 * deserialization.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Deal implements Serializable {

    @SerializedName("has_reservations")
    private boolean hasReservations;
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("start")
    private String start;

    @SerializedName("total_reserved_text")
    private String totalReservedText;
    @SerializedName("percentage_reserved_text")
    private String percentageReservedText;
    @SerializedName("percentage_reserved_color")
    private String percentageReservedColor;
    @SerializedName("total_sold_text")
    private String totalSoldText;
    @SerializedName("total_submitted_text")
    private String totalSubmittedText;
    @SerializedName("percentage_submitted_text")
    private String percentageSubmittedText;
    @SerializedName("percentage_submitted_color")
    private String percentageSubmittedColor;
    @SerializedName("end")
    private String end;
    /**
     * cities and dealItems start as null, so a response without these keys leaves their getters
     * returning null rather than an empty list.
     */
    @SerializedName("cities")
    private ArrayList<City> cities = null;
    @SerializedName("_links")
    private Links links;
    @SerializedName("_embedded")
    private Embedded_ embedded;
    @SerializedName("deal_items")
    private ArrayList<DealItem> dealItems = null;

    public boolean getHasReservations() {
        return hasReservations;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public ArrayList<City> getCities() {
        return cities;
    }

    public ArrayList<DealItem> getDealItems() {
        return dealItems;
    }

    public Links getLinks() {
        return links;
    }

    public Embedded_ getEmbedded() {
        return embedded;
    }

    /**
     * The totals and percentages are the *_text and *_color strings returned as given, with no
     * number parsing; the getter names drop the Text suffix of the fields they read.
     */
    public String getTotalReserved() {
        return totalReservedText;
    }

    public String getPercentageReserved() {
        return percentageReservedText;
    }

    public String getPercentageReservedColor() {
        return percentageReservedColor;
    }

    public String getTotalSubmitted() {
        return totalSubmittedText;
    }

    public String getTotalSold() {
        return totalSoldText;
    }

    public String getPercentageSubmitted() {
        return percentageSubmittedText;
    }

    public String getPercentageSubmittedColor() {
        return percentageSubmittedColor;
    }
}
