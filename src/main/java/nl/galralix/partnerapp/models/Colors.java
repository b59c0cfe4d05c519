/*
 * Realm-stored pair of Offset values mapped by Gson from the JSON keys "0" and "100"; the getters
 * return them unchanged, so an absent key gives null.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Colors extends RealmObject {

    @Expose
    @SerializedName("0")
    Offset offset;

    @Expose
    @SerializedName("100")
    Offset offset_100;

    public Offset getOffset() {
        return offset;
    }

    public void setOffset(Offset offset) {
        this.offset = offset;
    }

    public Offset getOffset_100() {
        return offset_100;
    }

    public void setOffset_100(Offset offset_100) {
        this.offset_100 = offset_100;
    }
}
