/*
 * One deal option read from JSON with deal, multi, title and arrangement strings; deal and multi
 * are returned raw and may be null, while title and arrangement fall back to an empty string.
 */
package nl.galralix.partnerapp.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MakeReservationDeal {

    @SerializedName("deal")
    @Expose
    private String deal;
    @SerializedName("multi")
    @Expose
    private String multi;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("arrangement")
    @Expose
    private String arrangement;

    public String getDeal() {
        return deal;
    }

    public String getMulti() {
        return multi;
    }

    public String getStringLabel() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public String getArrangement() {
        return arrangement == null ? "" : arrangement;
    }
}
