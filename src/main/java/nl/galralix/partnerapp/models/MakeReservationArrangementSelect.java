/*
 * Wraps a titled, labelled list of MakeReservationArrangement options from JSON, with getters that
 * turn a missing value into an empty string or empty list.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MakeReservationArrangementSelect {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("list")
    @Expose
    private ArrayList<MakeReservationArrangement> list;

    public String getLabel() {
        return label == null ? "" : label;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * The empty list given for a missing list is new on each call and not stored, so items added
     * to it are not kept.
     */
    public ArrayList<MakeReservationArrangement> getList() {
        return list == null ? new ArrayList<>() : list;
    }

}
