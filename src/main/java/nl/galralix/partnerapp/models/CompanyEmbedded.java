package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Embedded block of the company endpoints: the company list, or a company's employees. A list the
 * response leaves out is null.
 */
public class CompanyEmbedded {

    @Expose
    @SerializedName("company")
    private List<Company> company;

    @Expose
    @SerializedName("employee")
    private List<Employee> employee;

    /**
     * Returns null, not an empty list, when the response has no "company" key; check before
     * iterating.
     */
    public List<Company> getCompany() {
        return company;
    }

    public List<Employee> getEmployee() {
        return employee;
    }
}
