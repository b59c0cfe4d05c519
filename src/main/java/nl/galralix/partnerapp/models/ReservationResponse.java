package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the reservation endpoints: reservation modules, availability or reservations in the
 * embedded block, the month links, and for reservations the refresh interval.
 */
public class ReservationResponse {

    @Expose
    @SerializedName("_embedded")
    private Embedded embedded;

    @Expose
    @SerializedName("_links")
    private Links links;

    /**
     * Mapped from the "company" key, but only its reservation refresh interval is read. It is null
     * on answers without that key.
     */
    @Expose
    @SerializedName("company")
    private CompanyReservationRetrievalInterval companyInterval;

    public Embedded getEmbedded() {
        return embedded;
    }

    public Links getLinks() {
        return links;
    }

    public CompanyReservationRetrievalInterval getCompanyInterval() {
        return companyInterval;
    }
}
