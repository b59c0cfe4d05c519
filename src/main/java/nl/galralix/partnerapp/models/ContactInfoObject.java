/*
 * Gson model for one contact card: text fields plus two optional PhoneNumber entries, filled only
 * by deserialization since there are no setters. Getters return fields as stored except getAvatar,
 * which rewrites the URL scheme.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import javax.annotation.Nullable;

public class ContactInfoObject implements Serializable {

    @Expose
    private String heading;
    @Expose
    private String name;
    @SerializedName("email_address")
    @Expose
    private String emailAddress;
    /**
     * phone_number and whatsapp may be missing from the JSON, so callers must null-check both
     * PhoneNumber values before use.
     */
    @SerializedName("phone_number")
    @Expose
    @Nullable
    private PhoneNumber phoneNumber;
    @Expose
    @Nullable
    private PhoneNumber whatsapp;
    @Expose
    private String avatar;
    @SerializedName("additional_information")
    @Expose
    private String additionalInformation;

    /**
     * @return The heading
     */
    public String getHeading() {
        return heading;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @return The email_address
     */
    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * @return The phone_number
     */
    @Nullable
    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * @return The avatar
     */
    public String getAvatar() {
        return avatar.replace("http://", "https://");
    }

    /**
     * @return The additionalInformation
     */
    public String getAdditionalInformation() {
        return additionalInformation;
    }

    @Nullable
    public PhoneNumber getWhatsapp() {
        return whatsapp;
    }
}
