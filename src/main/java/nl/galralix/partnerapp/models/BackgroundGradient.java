/*
 * Realm-stored gradient: integer start and end coordinates plus a Colors value, exposed through
 * camel-case accessors over the snake-case fields.
 */
package nl.galralix.partnerapp.models;

import io.realm.RealmObject;

public class BackgroundGradient extends RealmObject {
    int start_x;
    int start_y;
    int end_x;
    int end_y;
    /**
     * Coordinates read as 0 when never set; colors stays null until assigned.
     */
    Colors colors;

    public int getStartX() {
        return start_x;
    }

    public void setStartX(int start_x) {
        this.start_x = start_x;
    }

    public int getStartY() {
        return start_y;
    }

    public void setStartY(int start_y) {
        this.start_y = start_y;
    }

    public int getEndX() {
        return end_x;
    }

    public void setEndX(int end_x) {
        this.end_x = end_x;
    }

    public int getEndY() {
        return end_y;
    }

    public void setEndY(int end_y) {
        this.end_y = end_y;
    }

    public Colors getColors() {
        return colors;
    }

    public void setColors(Colors colors) {
        this.colors = colors;
    }
}
