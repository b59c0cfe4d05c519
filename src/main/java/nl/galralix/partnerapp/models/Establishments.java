/*
 * Gson model of one company establishment: Gson fills the id and name from the JSON keys of the
 * same names, and callers only read them back.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One establishment (location) of a company.
 */
public class Establishments {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
