package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The deal statistics of a company; the deals are in the embedded "deal" list.
 */
public class DealsResponse {

    @Expose
    @SerializedName("_embedded")
    private Embedded embedded;

    /**
     * Null when the response has no "_embedded" block.
     */
    public Embedded getEmbedded() {
        return embedded;
    }
}
