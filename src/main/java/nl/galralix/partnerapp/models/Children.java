/*
 * Realm-stored entry with an id, label and icon, whose exposed fields can also be filled from
 * JSON.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Children extends RealmObject {

    /**
     * Realm primary key identifying the stored row.
     */
    @PrimaryKey
    @Expose
    String id;

    @Expose
    String label;

    @Expose
    String icon;


    public String getLabel() {
        // Only the label getter swaps null for an empty string; getId and getIcon can return null.
        return label == null ? "" : label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
