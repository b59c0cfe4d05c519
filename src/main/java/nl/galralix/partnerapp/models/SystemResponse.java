package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * System settings: version, languages, colours, app store links and salutations. Stored through
 * Utils.saveSystems with only @Expose fields, so every field carries @Expose.
 */
public class SystemResponse {

    @Expose
    @SerializedName("version")
    private String version;

    @Expose
    @SerializedName("locales")
    private List<Locales> locales;

    @Expose
    @SerializedName("colors")
    private ColorsModel colors;

    @Expose
    @SerializedName("app_links")
    private AppLinks app_links;

    /**
     * Lists are null, not empty, when the server leaves the key out.
     */
    @Expose
    @SerializedName("salutations")
    private List<Salutations> salutations;

    public String getVersion() {
        return version;
    }

    public List<Locales> getLocales() {
        return locales;
    }

    public ColorsModel getColors() {
        return colors;
    }

    public AppLinks getApp_links() {
        return app_links;
    }

    public List<Salutations> getSalutations() {
        return salutations;
    }
}
