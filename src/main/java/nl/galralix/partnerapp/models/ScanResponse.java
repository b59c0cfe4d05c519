/*
 * ScanResponse holds the result of a scan request: a success flag, the last code and scan, a
 * "scanned today" text and links, all read from the JSON keys given. It also keeps two timestamps
 * that are not in the JSON; they stay 0 until setRaw copies them from the OkHttp Response, so
 * setRaw must run after parsing.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.SerializedName;

import okhttp3.Response;

public class ScanResponse {
    @SerializedName("success")
    boolean isSuccess;

    @SerializedName("last_code")
    String lastCode;

    @SerializedName("last_scan")
    LastScan lastScan;

    @SerializedName("scanned_today_text")
    String scannedTodayText;

    @SerializedName("_links")
    Links links;

    /**
     * Both are epoch milliseconds taken from OkHttp, not from the body.
     */
    long requestTime;
    long responseTime;

    /**
     * Lets callers time the request: with sentRequestAtMillis 1000 and receivedResponseAtMillis
     * 1250, getResponseTime minus getRequestTime gives 250 ms.
     */
    public void setRaw(Response response) {
        this.requestTime = response.sentRequestAtMillis();
        this.responseTime = response.receivedResponseAtMillis();
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean success) {
        isSuccess = success;
    }

    public String getLastCode() {
        return lastCode;
    }

    public void setLastCode(String lastCode) {
        this.lastCode = lastCode;
    }

    public LastScan getLastScan() {
        return lastScan;
    }

    public void setLastScan(LastScan lastScan) {
        this.lastScan = lastScan;
    }

    public Links getLinks() {
        return links;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public String getScannedToday() {
        return scannedTodayText;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public long getResponseTime() {
        return responseTime;
    }
}
