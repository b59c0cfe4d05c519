/*
 * Same paging shape as CompanyInvoiceResponse, but with package-private fields, only the default
 * constructor and a years list that starts as null rather than empty. Gson fills the paging
 * numbers, years and embedded invoices; the status code and loading flag are set afterwards
 * through methods that return this for chaining.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompanyInvoiceResponseByYear {


    @Expose
    @SerializedName("page")
    int page;

    @Expose
    @SerializedName("num_pages")
    int num_pages;

    @Expose
    @SerializedName("per_page")
    int per_page;

    @Expose
    @SerializedName("total_items")
    int total_items;

    /**
     * No initializer, so it is null whenever the JSON lacks years; getYears returns a new empty
     * list then.
     */
    @Expose
    @SerializedName("years")
    ArrayList<Integer> years;

    @Expose
    @SerializedName("_embedded")
    CompanyInvoiceEmbedded companyInvoiceEmbedded;


    public int responseCode;
    public boolean finishLoading;


    public CompanyInvoiceResponseByYear finishLoading(boolean load) {
        this.finishLoading = load;
        return this;
    }

    public CompanyInvoiceResponseByYear setResponseStatusCode(int statusCode) {
        this.responseCode = statusCode;
        return this;
    }


    public int getPage() {
        return page;
    }

    public int getNum_pages() {
        return num_pages;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal_items() {
        return total_items;
    }

    public ArrayList<Integer> getYears() {
        return years == null ? new ArrayList<>() : years;
    }

    public CompanyInvoiceEmbedded getCompanyInvoiceEmbedded() {
        return companyInvoiceEmbedded == null ? new CompanyInvoiceEmbedded() : companyInvoiceEmbedded;
    }
}
