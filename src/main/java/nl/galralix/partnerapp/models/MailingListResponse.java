/*
 * Reads one string from the JSON key external_link; the getter returns null when the key was
 * absent.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MailingListResponse {
    @SerializedName("external_link")
    @Expose
    private String external_link;

    public String getExternal_link() {
        return external_link;
    }
}
