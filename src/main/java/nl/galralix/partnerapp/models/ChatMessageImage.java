package nl.galralix.partnerapp.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatMessageImage implements Serializable {
    /**
     * Image object.
     *
     * The class
     * Will have the preview of the image (from the url)
     * And it has also the width/height to have the square correct
     */

    @SerializedName("url")
    private String url;

    @SerializedName("orientation")
    private String orientation;

    /**
     * @return true when the orientation is landscape or missing
     */
    private boolean isLandscape () {
        // A missing orientation counts as landscape, so an image without that field gets the wider
        // 160 size.
        if (orientation == null) { return true; }
        return orientation.equals("landscape");
    }


    /**
     * Getters
     */

    public String getUrl() {
        // Returns an empty string when the url is absent so image loaders never receive null.
        return this.url == null ? "" : url;
    }

    public int getWidth() {
        // Any orientation value other than "landscape" gives the narrow 80 width; the height stays
        // 72 in both cases.
        return isLandscape() ? 160 : 80;
    }

    public int getHeight() {
        return  72;
    }


}
