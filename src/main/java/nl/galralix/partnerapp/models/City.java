/*
 * Gson model for one city's sales figures: a name, sold, submitted and reserved counts and
 * percentages as preformatted text, a total flag and two map targets. Unlike several sibling
 * models, its getters return the fields as they are, so any value missing from the JSON comes back
 * as null.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class City implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("num_sold_text")
    private String numSold;

    @Expose
    @SerializedName("num_submitted_text")
    private String numSubmitted;

    @Expose
    @SerializedName("percentage_submitted_text")
    private String percentageSubmitted;

    /**
     * Boxed Boolean, so it stays null when the JSON has no is_total; unboxing getIsTotal into a
     * boolean would then throw a NullPointerException.
     */
    @Expose
    @SerializedName("is_total")
    private Boolean isTotal;


    public String getNumReserved() {
        return numReserved;
    }

    public String getPercentageReserved() {
        return percentageReserved;
    }

    /**
     * The two reserved fields are public, unlike the rest, so they can be read directly as well as
     * through their getters above.
     */
    @Expose
    @SerializedName("num_reserved_text")
    public String numReserved;

    @Expose
    @SerializedName("percentage_reserved_text")
    public String percentageReserved;

    @Expose
    @SerializedName("submitted_map_target")
    private MapTarget submitted_map_target;

    @Expose
    @SerializedName("reserved_map_target")
    private MapTarget reserved_map_target;

    public MapTarget getSubmitted_map_target() {
        return this.submitted_map_target;
    }

    public MapTarget getReserved_map_target() {
        return this.reserved_map_target;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumSold() {
        return this.numSold;
    }

    public String getNumSubmitted() {
        return this.numSubmitted;
    }

    public String getPercentageSubmitted() {
        return this.percentageSubmitted;
    }

    public Boolean getIsTotal() {
        return this.isTotal;
    }

    public void setIsTotal(Boolean isTotal) {
        this.isTotal = isTotal;
    }

}
