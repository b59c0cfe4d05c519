package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a voucher scan: the code and the location it is scanned at.
 */
public class ScanModel {

    @Expose
    @SerializedName("code")
    private String code;

    /**
     * If left null, Gson drops the "location" key from the body by default.
     */
    @Expose
    @SerializedName("location")
    private String location;

    public void setCode(String code) {
        this.code = code;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
