/*
 * Reads the PDF address from the JSON key "href", returning an empty string when absent.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyInvoicePDF {

    @Expose
    @SerializedName("href")
    String url;


    public String getUrl() {
        return url == null ? "" : url;
    }

}
