package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One scanned voucher of the scan history: its code, deal title, colour name and a text on when it
 * was scanned.
 */
public class Voucher {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("color")
    private String color;

    /**
     * Kept as the server's text. No time value is parsed from it, so it cannot be used to order
     * the history by scan time.
     */
    @Expose
    @SerializedName("scan_info")
    private String scanInfo;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }

    public String getScanInfo() {
        return scanInfo;
    }
}
