package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The companies of the account.
 */
public class CompanyResponse {

    @Expose
    @SerializedName("_embedded")
    private CompanyEmbedded embedded;

    /**
     * Not in the JSON; set after parsing through setStatusResponseStatusCode.
     */
    private transient int responseStatusCode;

    public CompanyEmbedded getEmbedded() {
        return embedded;
    }

    /**
     * Returns this, so the tagged response can be handed on directly.
     */
    public CompanyResponse setStatusResponseStatusCode(int statusCode) {
        this.responseStatusCode = statusCode;
        return this;
    }
}
