/*
 * Gson model carrying only an "external_link" string, returned as-is and so null when the key is
 * absent.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyOrderListResponse {

    @Expose
    @SerializedName("external_link")
    private String external_link;


    public String getExternal_link() {
        return this.external_link;
    }
}
