/*
 * Gson model of one deal line with its name and its sold, reserved and submitted counts and
 * percentages, all kept as display strings; only name and isTotal have setters.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DealItem implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The field reads the num_sold_text key, so it holds text, not a count to do arithmetic on.
     */
    @SerializedName("num_sold_text")
    @Expose
    private String numSold;
    @SerializedName("num_reserved_text")
    @Expose
    private String numReserved;
    @SerializedName("percentage_reserved_text")
    @Expose
    private String percentageReserved;
    @SerializedName("num_submitted_text")
    @Expose
    private String numSubmitted;
    /**
     * Boxed Boolean, so it is null when is_total is absent, and unboxing it in a condition then
     * throws NullPointerException.
     */
    @SerializedName("is_total")
    @Expose
    private Boolean isTotal;
    @SerializedName("percentage_submitted_text")
    @Expose
    private String percentageSubmitted;

    public String getNumReserved() {
        return numReserved;
    }

    public String getPercentageReserved() {
        return percentageReserved;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumSold() {
        return numSold;
    }

    public String getNumSubmitted() {
        return numSubmitted;
    }

    public String getPercentageSubmitted() {
        return percentageSubmitted;
    }

    public Boolean getIsTotal() {
        return isTotal;
    }

    public void setIsTotal(Boolean isTotal) {
        this.isTotal = isTotal;
    }
}
