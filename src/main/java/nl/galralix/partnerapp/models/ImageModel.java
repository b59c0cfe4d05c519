package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One company image; its links hold the thumb and original URLs.
 */
public class ImageModel {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("_links")
    private Links _links;

    public String getId() {
        return id;
    }

    /**
     * Null when the response has no "_links" block, and then there are no image URLs.
     */
    public Links get_links() {
        return _links;
    }
}
