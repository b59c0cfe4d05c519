/*
 * One label and value pair of an invoice's display lines; the getters turn null into empty
 * strings, though the public fields can also be read raw.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyInvoiceDisplayLineItem {

    @Expose
    @SerializedName("label")
    public String label;

    @Expose
    @SerializedName("value")
    public String value;


    public String getLabel() {
        return label == null ? "" : label;
    }

    public String getValue() {
        return value == null ? "" : value;
    }
}
