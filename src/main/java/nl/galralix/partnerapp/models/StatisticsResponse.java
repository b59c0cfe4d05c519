package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Scan statistics: the years with data, and the scans per day in the embedded "scans" list.
 */
public class StatisticsResponse {

    /**
     * The implicit constructor runs, so a missing "years" key leaves this empty. An explicit
     * "years": null still yields null.
     */
    @Expose
    @SerializedName("years")
    private List<String> years = new ArrayList<>();

    @Expose
    @SerializedName("_embedded")
    private Embedded embedded;

    public List<String> getYears() {
        return years;
    }

    public Embedded getEmbedded() {
        return embedded;
    }
}
