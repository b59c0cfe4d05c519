/*
 * Wraps one "interval" number from JSON as a boxed Integer, which reads as null when the key is
 * absent.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyReservationRetrievalInterval {

    @Expose
    @SerializedName("interval")
    private Integer interval;


    public Integer getInterval() {
        return this.interval;
    }
}
