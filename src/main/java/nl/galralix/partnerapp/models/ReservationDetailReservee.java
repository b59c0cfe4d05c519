/*
 * Reservee name and id, built through its constructors or parsed from "given_name", "family_name"
 * and "id". Each getter returns "" for a null value.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.SerializedName;

/**
 * Model used to get the values for the reservee.
 */
public class ReservationDetailReservee {

    @SerializedName("given_name")
    private String givenName;

    @SerializedName("family_name")
    private String familyName;

    private String id;

    public ReservationDetailReservee(String id, String givenName, String familyName) {
        this.id = id;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    /**
     * Leaves id null, so getId then returns "".
     */
    public ReservationDetailReservee(String givenName, String familyName) {
        this.givenName = givenName;
        this.familyName = familyName;
    }

    public String getGivenName() {
        return givenName == null ? "" : givenName;
    }

    public String getFamilyName() {
        return familyName == null ? "" : familyName;
    }

    public String getId() {
        return id == null ? "" : id;
    }
}
