/*
 * TimeSlot describes one bookable time: its time text, the count of free spaces, an optional badge
 * with label and colour, and an active flag; primitives default to 0 and false.
 */
package nl.galralix.partnerapp.models;

public class TimeSlot {
    String time;
    int free_spaces;
    /**
     * Badge fields are plain strings; the colour is passed on as given, with no format check here.
     */
    String badge_label;
    String badge_color;
    boolean active;

    public String getBadge_label() {
        return badge_label;
    }

    public void setBadge_label(String badge_label) {
        this.badge_label = badge_label;
    }

    public String getBadge_color() {
        return badge_color;
    }

    public void setBadge_color(String badge_color) {
        this.badge_color = badge_color;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getFree_spaces() {
        return free_spaces;
    }

    public void setFree_spaces(int free_spaces) {
        this.free_spaces = free_spaces;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
