package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A language the system offers: its locale (e.g. "nl-NL"), display label and flag as SVG markup.
 * Stored with the system settings, so every field carries @Expose.
 */
public class Locales {

    @Expose
    @SerializedName("locale")
    private String locale;

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("flag")
    private String flag;

    /**
     * A language tag with a hyphen, such as "nl-NL".
     */
    public String getLocale() {
        return locale;
    }

    public String getLabel() {
        return label;
    }

    /**
     * SVG markup itself, not a URL or a file path, so it has to be rendered as SVG.
     */
    public String getFlag() {
        return flag;
    }
}
