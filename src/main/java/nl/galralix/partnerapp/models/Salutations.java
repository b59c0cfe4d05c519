/*
 * Stores one salutation option as a key and display label in a Realm table, where key is the
 * primary key, so each key exists at most once.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Salutations extends RealmObject {

    @Expose
    @PrimaryKey
    String key;

    @Expose
    String label;

    public Salutations() {
        super();
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
