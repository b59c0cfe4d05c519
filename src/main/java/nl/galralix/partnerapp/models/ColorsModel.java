/*
 * Gson model holding eight named Offset values read from a JSON object of color roles: positive,
 * primary, negative and warning, plus one hard and three soft variants. Each has a plain getter
 * and setter that pass the value through unchanged, so a role missing from the JSON reads as null.
 * Unlike Colors it is not a Realm object, so it is held only in memory.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ColorsModel {

        /**
         * The fields are package-private, so classes in this package can also read them without
         * the getters.
         */
        @Expose
        @SerializedName("positive")
        Offset positive;
        @Expose
        @SerializedName("primary")
        Offset primary;
        @Expose
        @SerializedName("primary-hard")
        Offset primary_hard;
        @Expose
        @SerializedName("positive-soft")
        Offset positive_soft;
        @Expose
        @SerializedName("negative")
        Offset negative;
        @Expose
        @SerializedName("negative-soft")
        Offset negative_soft;
        @Expose
        @SerializedName("warning")
        Offset warning;
        @Expose
        @SerializedName("warning-soft")
        Offset warning_soft;

    public Offset getPositive() {
        return positive;
    }

    public void setPositive(Offset positive) {
        this.positive = positive;
    }

    public Offset getPrimary() {
        return primary;
    }

    public void setPrimary(Offset primary) {
        this.primary = primary;
    }

    public Offset getPrimary_hard() {
        return primary_hard;
    }

    public void setPrimary_hard(Offset primary_hard) {
        this.primary_hard = primary_hard;
    }

    public Offset getPositive_soft() {
        return positive_soft;
    }

    public void setPositive_soft(Offset positive_soft) {
        this.positive_soft = positive_soft;
    }

    public Offset getNegative() {
        return negative;
    }

    public void setNegative(Offset negative) {
        this.negative = negative;
    }

    public Offset getNegative_soft() {
        return negative_soft;
    }

    public void setNegative_soft(Offset negative_soft) {
        this.negative_soft = negative_soft;
    }

    public Offset getWarning() {
        return warning;
    }

    public void setWarning(Offset warning) {
        this.warning = warning;
    }

    public Offset getWarning_soft() {
        return warning_soft;
    }

    public void setWarning_soft(Offset warning_soft) {
        this.warning_soft = warning_soft;
    }

}
