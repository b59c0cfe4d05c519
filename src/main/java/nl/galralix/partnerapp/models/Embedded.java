/*
 * Gson model of an embedded block carrying lists of scans, deals, establishments, reservations,
 * availability and reservation modules, plus a translation map; each getter returns its field as
 * it is.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Embedded implements Serializable {

    @SerializedName("scans")
    private ArrayList<Scan> scans = null;
    /**
     * The JSON keys are singular, deal and reservation, though their getters are named getDeals
     * and getReservations.
     */
    @SerializedName("deal")
    private java.util.ArrayList<Deal> deal = null;
    /**
     * establishments and reservation_module are public, so they can also be read or replaced
     * directly, bypassing the getters.
     */
    @SerializedName("establishments")
    public java.util.ArrayList<Establishments> establishments;
    @SerializedName("reservation")
    private java.util.ArrayList<Reservation> reservation;
    @SerializedName("availability")
    private java.util.ArrayList<Availability> availability = null;
    @SerializedName("reservation_module")
    public ArrayList<ModuleModel> reservation_module;
    /**
     * Only translation starts non-null, so getTranslation gives an empty map when the key is
     * missing, while every list getter then returns null.
     */
    @SerializedName("translation")
    private Map<String, String> translation = new HashMap<String, String>();

    /**
     * @return The translation
     */
    public Map<String, String> getTranslation() {
        return translation;
    }

    public ArrayList<Establishments> getEstablishments() {
        return establishments;
    }

    public java.util.ArrayList<Availability> getAvailability() {
        return availability;
    }

    public ArrayList<ModuleModel> getReservationModule() {
        return reservation_module;
    }

    public java.util.ArrayList<nl.galralix.partnerapp.models.Scan> getScans() {
        return scans;
    }

    public java.util.ArrayList<nl.galralix.partnerapp.models.Deal> getDeals() {
        return deal;
    }

    public java.util.ArrayList<Reservation> getReservations() {
        return reservation;
    }
}
