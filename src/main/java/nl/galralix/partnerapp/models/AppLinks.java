/*
 * Pair of app link strings keyed by hyphenated JSON names.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppLinks {

    /**
     * Hyphens cannot appear in Java identifiers, so SerializedName maps "sd-android" and "sd-ios"
     * onto the underscored fields.
     */
    @Expose
    @SerializedName("sd-android")
    String sd_android;

    @Expose
    @SerializedName("sd-ios")
    String sd_ios;

    public String getSd_android() {
        return sd_android;
    }

    public void setSd_android(String sd_android) {
        this.sd_android = sd_android;
    }

    public String getSd_ios() {
        return sd_ios;
    }

    public void setSd_ios(String sd_ios) {
        this.sd_ios = sd_ios;
    }
}
