package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The about text of a company; also the body of a deal request, which sends only the description.
 */
public class CompanyAboutModel {

    @Expose
    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }

    /**
     * The same field is read from the about response and written into a deal request body.
     */
    public void setDescription(String description) {
        this.description = description;
    }
}
