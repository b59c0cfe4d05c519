/*
 * Gson model for one page of company invoices: paging numbers, the list of available years and the
 * embedded invoices. Two further fields without Gson annotations, a response status code and a
 * loading flag, are set afterwards through chainable methods that return this. The getters for
 * years and the embedded invoices replace null with empty objects; the int getters return 0 for
 * unset values.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompanyInvoiceResponse {

    @Expose
    @SerializedName("page")
    public int page;

    @Expose
    @SerializedName("num_pages")
    public int num_pages;

    @Expose
    @SerializedName("per_page")
    public int per_page;

    @Expose
    @SerializedName("total_items")
    public int total_items;

    /**
     * Starts as an empty list, but the six-argument constructor or a JSON null can replace it with
     * null, which getYears hides.
     */
    @Expose
    @SerializedName("years")
    public ArrayList<Integer> years = new ArrayList<>();

    @Expose
    @SerializedName("_embedded")
    public CompanyInvoiceEmbedded companyInvoiceEmbedded;


    public int responseCode;
    public boolean finishLoading;

    /**
     * Leaves every field at its default, so the paging ints read 0 until they are set.
     */
    public CompanyInvoiceResponse() {
    }

    public CompanyInvoiceResponse(int page, int num_pages, int per_page, int total_items, ArrayList<Integer> years, CompanyInvoiceEmbedded companyInvoiceEmbedded) {
        this.page = page;
        this.num_pages = num_pages;
        this.per_page = per_page;
        this.total_items = total_items;
        this.years = years;
        this.companyInvoiceEmbedded = companyInvoiceEmbedded;
    }


    /**
     * Returns this so calls can chain, for example new
     * CompanyInvoiceResponse().finishLoading(true).setResponseStatusCode(200).
     */
    public CompanyInvoiceResponse finishLoading(boolean load) {
        this.finishLoading = load;
        return this;
    }

    public CompanyInvoiceResponse setResponseStatusCode(int statusCode) {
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
