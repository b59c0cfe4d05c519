/*
 * Holds an authCode and a company string that Gson fills from JSON; getters expose both.
 */
package nl.galralix.partnerapp.models.deeplink;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Authenticate {
    @SerializedName("authCode")
    @Expose
    private String authCode;

    @SerializedName("company")
    @Expose
    private String company;

    /**
     * A missing company yields a fixed fallback text instead of null.
     */
    public String getCompany(){
        return company == null ? ("Bedrijfsnaam") : company;
    }

    public String getAuthCode(){
        return authCode;
    }

}
