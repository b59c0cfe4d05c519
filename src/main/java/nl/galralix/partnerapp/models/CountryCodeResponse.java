/*
 * Gson model with popular and all country lists, both starting empty so a missing key gives an
 * empty list.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CountryCodeResponse {

    @SerializedName("popular")
    @Expose
    private ArrayList<CountryCode> popular = new ArrayList<>();
    @SerializedName("all")
    @Expose
    private ArrayList<CountryCode> all = new ArrayList<>();

    /**
     * @return The popular
     */
    public ArrayList<CountryCode> getPopular() {
        return popular;
    }

    public ArrayList<CountryCode> getAll() {
        // Builds a fresh list, popular first, without removing duplicates: popular [NL] and all
        // [BE, NL] give [NL, BE, NL], and changing the result leaves both fields untouched.
        ArrayList<CountryCode> countryCodes = new ArrayList<>(popular);
        countryCodes.addAll(all);
        return countryCodes;
    }
}
