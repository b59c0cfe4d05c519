/*
 * Gson model for one invoice: amount, PDF links, display lines and payout date. Each object getter
 * returns a fresh empty instance in place of null, so a chain such as
 * getCompanyInvoiceLinks().getCompanyInvoicePdf().getUrl() ends in an empty string rather than
 * throwing.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompanyInvoice {

    /**
     * Primitive double, so a missing amount reads as 0.0 rather than null.
     */
    @Expose
    @SerializedName("amount")
    double amount;

    @Expose
    @SerializedName("_links")
    CompanyInvoiceLinks companyInvoiceLinks;

    @Expose
    @SerializedName("display_lines")
    ArrayList<CompanyInvoiceDisplayLineItem> display_lines;

    @Expose
    @SerializedName("payout_date")
    CompanyInvoicePayoutDate payout_date;


    public ArrayList<CompanyInvoiceDisplayLineItem> getDisplay_lines() {
        return display_lines == null ? new ArrayList<>() : display_lines;
    }

    public CompanyInvoiceLinks getCompanyInvoiceLinks() {
        return companyInvoiceLinks == null ? new CompanyInvoiceLinks() : companyInvoiceLinks;
    }

    public double getAmount() {
        return amount;
    }

    public CompanyInvoicePayoutDate getPayoutDateProperty() {
        return payout_date == null ? new CompanyInvoicePayoutDate() : payout_date;
    }

}
