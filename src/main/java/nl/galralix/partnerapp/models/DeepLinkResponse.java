package nl.galralix.partnerapp.models;

import com.google.gson.annotations.SerializedName;

import nl.galralix.partnerapp.models.deeplink.Data;

/**
 * Server answer describing what a deep link should do.
 */
public class DeepLinkResponse {

    private String action;
    private String link;
    private Data data;

    @SerializedName("_embedded")
    private EmbeddedModel embedded;

    public DeepLinkResponse() {
    }

    /**
     * Action to be performed when DeepLink is clicked
     *
     * @return action an empty string when null
     */
    public String getAction() {
        // Null is replaced by an empty string and kept in the field, so later calls see the same
        // value.
        if (action == null) action = "";
        return action;
    }

    public Data getData() {
        return data;
    }

    /**
     * Same null-to-empty rule as getAction; data and embedded may still return null.
     */
    public String getLink() {
        if (link == null) link = "";
        return link;
    }

    public EmbeddedModel getEmbedded() {
        return embedded;
    }
}
