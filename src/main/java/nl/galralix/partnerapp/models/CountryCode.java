/*
 * Gson model of a country entry whose getters return an empty string instead of null, and whose
 * getFlagIcon maps the flag code to a drawable resource.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import nl.galralix.partnerapp.R;

public class CountryCode {

    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("flag")
    @Expose
    private String flag;
    @SerializedName("code")
    @Expose
    private String code;

    public int getFlagIcon() {
        if (getFlag() == null) {
            return 0;
        }

        // Matching is exact and case-sensitive: "de" gives ic_flag_de and "gb" gives ic_flag_en,
        // while "DE", "us" or an absent flag (which getFlag turns into "") all fall to the default
        // ic_flag_nl_nl.
        switch (getFlag()) {
            case "be":
                return R.drawable.ic_flag_nl_be;
            case "de":
                return R.drawable.ic_flag_de;
            case "fr":
                return R.drawable.ic_flag_fr;
            case "gb":
                return R.drawable.ic_flag_en;
            default:
                return R.drawable.ic_flag_nl_nl;
        }
    }

    /**
     * @return The country
     */
    public String getCountry() {
        if (country == null) return "";
        return country;
    }

    /**
     * @return The flag
     */
    public String getFlag() {
        if (flag == null) return "";
        return flag;
    }

    /**
     * @return The code
     */
    public String getCode() {
        if (code == null) return "";
        return code;
    }
}
