/*
 * Phone number model whose getters turn any null field into an empty string, so callers need no
 * null checks.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import javax.annotation.Nullable;

public class PhoneNumber implements Serializable {

    @SerializedName("country_code")
    private String countryCode;
    private String number;
    @Nullable
    private String localized;
    @Nullable
    private String international;
    /**
     * Boxed Boolean, so an absent key stays null instead of becoming false.
     */
    @SerializedName("is_mobile")
    @Nullable
    private Boolean isMobile;

    public PhoneNumber(String countryCode, String number) {
        this.countryCode = countryCode;
        this.number = number;
    }

    /**
     * Sets both parts to "" for callers that need an empty placeholder, such as
     * Reservation.getPhoneNumber.
     */
    public PhoneNumber() {
        countryCode = "";
        number = "";
    }

    public String getCountryCode() {
        return countryCode == null ? "" : countryCode;
    }

    public String getNumber() {
        return number == null ? "" : number;
    }

    public String getLocalized() {
        return localized == null ? "" : localized;
    }

    /**
     * Removes every space from the international form, so "+12 345 678" becomes "+12345678"; a
     * null value yields "".
     */
    public String getInternational() {
        return international != null ? international.replace(" ", "") : "";
    }
}
