/*
 * Unwraps the "invoice" JSON array into a list of CompanyInvoice, with the getter giving a new
 * empty list when it is null.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompanyInvoiceEmbedded {

    @Expose
    @SerializedName("invoice")
    ArrayList<CompanyInvoice> invoiceList;

    public ArrayList<CompanyInvoice> getInvoiceList() {
        return invoiceList == null ? new ArrayList<>() : invoiceList;
    }
}
