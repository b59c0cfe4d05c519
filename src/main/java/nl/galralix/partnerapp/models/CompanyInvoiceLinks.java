/*
 * Holds an invoice's "pdf" link object; the getter substitutes an empty CompanyInvoicePDF, whose
 * URL then reads as an empty string.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyInvoiceLinks {

   @Expose
   @SerializedName("pdf")
   CompanyInvoicePDF companyInvoicePdf;

   public CompanyInvoicePDF getCompanyInvoicePdf() {
       return companyInvoicePdf == null ? new CompanyInvoicePDF() : companyInvoicePdf;
   }


}
