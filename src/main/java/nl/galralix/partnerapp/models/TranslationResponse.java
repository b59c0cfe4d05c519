package nl.galralix.partnerapp.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One page of translations from a paged endpoint; totalItems, page and pageCount drive fetching
 * further pages.
 */
public class TranslationResponse implements Serializable {
    /**
     * Number of total items
     */
    @SerializedName("_total_items")
    private Integer totalItems;
    /**
     * Current page
     */
    @SerializedName("_page")
    private Integer page;
    /**
     * Number of pages
     */
    @SerializedName("_page_count")
    private Integer pageCount;
    /**
     * Date and time of last modification
     */
    @SerializedName("last_modification")
    private String lastModification;
    /**
     * Links to endpoints
     */
    @SerializedName("_links")
    private Links links;
    /**
     * Holds the translation items of this page.
     */
    @SerializedName("_embedded")
    private Embedded embedded;

    /**
     * @return The totalItems
     */
    public Integer getTotalItems() {
        return totalItems;
    }

    /**
     * @return The page
     */
    public Integer getPage() {
        return page;
    }

    /**
     * @return The pageCount
     */
    public Integer getPageCount() {
        return pageCount;
    }

    /**
     * @return The lastModification
     */
    public String getLastModification() {
        return lastModification;
    }

    /**
     * @return The links
     */
    public Links getLinks() {
        return links;
    }

    /**
     * @return The embedded
     */
    public Embedded getEmbedded() {
        return embedded;
    }
}
