/*
 * Realm-stored badge holding three strings (color, value and growth) with plain accessors; any of
 * them may be null when unset.
 */
package nl.galralix.partnerapp.models;

import io.realm.RealmObject;

public class Badge extends RealmObject {
    String color;
    String value;
    String growth;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getGrowth() {
        return growth;
    }

    public void setGrowth(String growth) {
        this.growth = growth;
    }
}
