/*
 * Contact details of an account manager read from JSON, whose getters never return null: strings
 * fall back to an empty string through refine, and phone fields fall back to a new empty
 * PhoneNumber. Serializable so the whole object can be passed along.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountManager implements Serializable {

    private String name;

    @SerializedName("email_address")
    private String emailAddress;

    @SerializedName("phone_number")
    private PhoneNumber phoneNumber;

    @SerializedName("additional_information")
    private String additionalInformation;

    @Expose
    private PhoneNumber whatsapp;

    private String avatar;
    private String heading;

    public String getName() {
        return refine(name);
    }

    /**
     * A fresh PhoneNumber is built on each call when the field is absent, so changes made to it
     * are not kept.
     */
    public PhoneNumber getPhoneNumber() {
        return phoneNumber == null ? new PhoneNumber() : phoneNumber;
    }

    public PhoneNumber getWhatsapp() {
        return whatsapp == null ? new PhoneNumber() : whatsapp;
    }

    public String getEmailAddress() {
        return refine(emailAddress);
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar.replace("http://","https://");
    }

    public String getAdditionalInformation() {
        return refine(additionalInformation);
    }

    public String getHeading() {
        return refine(heading);
    }

    private String refine(String value) {
        return value == null ? "" : value;
    }
}
