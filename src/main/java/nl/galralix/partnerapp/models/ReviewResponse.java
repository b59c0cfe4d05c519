/*
 * Gson fills one page of the review list from the response: the page number, the page count, the
 * summary and the embedded block. Nothing sets the fields after that; callers read them through
 * getters.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One page of reviews with the review summary.
 */
public class ReviewResponse {

    /**
     * The page number and the page count are primitive ints, so a key missing from the JSON leaves
     * 0 rather than null.
     */
    @Expose
    @SerializedName("page")
    private int page;

    @Expose
    @SerializedName("num_pages")
    private int num_pages;

    @Expose
    @SerializedName("summary")
    private Summary summary;

    @Expose
    @SerializedName("_embedded")
    private EmbeddedModel _embedded;

    public int getPage() {
        return page;
    }

    public int getNum_pages() {
        return num_pages;
    }

    public Summary getSummary() {
        return summary;
    }

    public EmbeddedModel get_embedded() {
        return _embedded;
    }
}
