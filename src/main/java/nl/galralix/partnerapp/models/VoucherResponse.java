/*
 * VoucherResponse is one page of a voucher list: page count, total items, page size, embedded
 * vouchers, links, a "scanned today" text and whether to show the download-history button.
 * Primitives default to 0 or false when their keys are absent.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.SerializedName;

public class VoucherResponse {
    @SerializedName("num_pages")
    int numPages;

    @SerializedName("total_items")
    int totalItems;

    @SerializedName("scanned_today_text")
    String scannedToday;

    @SerializedName("show_download_history_button")
    boolean showDownloadHistoryButton;

    /**
     * The leading underscore matches the "_embedded" key; the accessors drop it in their names.
     */
    @SerializedName("_embedded")
    VoucherEmbedded _embedded;

    int page;

    @SerializedName("per_page")
    int perPage;

    @SerializedName("_links")
    Links links;

    public Links getLinks() {
        return links;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public VoucherEmbedded getEmbedded() {
        return _embedded;
    }

    public void setEmbedded(VoucherEmbedded embedded) {
        _embedded = embedded;
    }

    public String getScannedToday() {
        return scannedToday;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean showDownloadHistoryButton() {
        return showDownloadHistoryButton;
    }
}
