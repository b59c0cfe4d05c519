package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the auth endpoints: the session token, and the account with any notifications in the
 * embedded block.
 */
public class LoginResponse {

    @Expose
    @SerializedName("token")
    private String token;

    /**
     * Stays null when the answer has no "_embedded" block, so check it before reading the account
     * or notifications.
     */
    @Expose
    @SerializedName("_embedded")
    private EmbeddedModel embedded;

    public String getToken() {
        return token;
    }

    public EmbeddedModel getEmbedded() {
        return embedded;
    }
}
