/*
 * Reservee block of a confirmation response; the string getters replace null with "", so a missing
 * avatar or name yields "". getPhoneNumber has no such fallback and may return null.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReservationReservee {

    @Expose
    @SerializedName("avatar")
    private String avatar;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("given_name")
    private String given_name;

    @Expose
    @SerializedName("family_name")
    private String family_name;

    @Expose
    @SerializedName("id")
    private String id;

    @SerializedName("phone_number")
    private PhoneNumber phoneNumber;

    public String getAvatarUrl() {
        return avatar == null ? "" : avatar;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getGivenName() {
        return given_name == null ? "" : given_name;
    }

    public String getFamilyName() {
        return family_name == null ? "" : family_name;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }
}
