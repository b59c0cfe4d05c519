/*
 * One selectable option in a reservation choice list, read from JSON or built directly: an integer
 * value, a label and an active flag.
 */
package nl.galralix.partnerapp.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MakeReservationArrangement {

    @SerializedName("value")
    @Expose
    private int value;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("active")
    @Expose
    private boolean active;

    public MakeReservationArrangement(int value, String label, boolean active) {
        this.value = value;
        this.label = label;
        this.active = active;
    }

    public int getRawValue() {
        return value;
    }

    /**
     * TextUtils.isEmpty covers both null and empty text, so callers always get a non-null label.
     */
    public String getStringLabel() {
        return TextUtils.isEmpty(label) ? "" : label;
    }

    public boolean isActive() {
        return this.active;
    }

}
