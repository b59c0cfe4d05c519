/*
 * Company name and auth code read from JSON.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Additional {

    @SerializedName("company")
    @Expose
    private String company;

    @SerializedName("authCode")
    @Expose
    private String authCode;

    public String getCompany() {
        // A missing company name falls back to the fixed literal "Bedrijfsnaam" rather than null;
        // authCode has no such fallback.
        return company == null ? "Bedrijfsnaam" : company;
    }

    public String getAuthCode() {
        return authCode;
    }
}
