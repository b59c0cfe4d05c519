/*
 * Immutable holder of seven weekday labels. They are set once through the constructor in
 * Monday-to-Sunday order and read back through one getter per day.
 */
package nl.galralix.partnerapp.view.calendarView.models;

/**
 * The short names of the weekdays shown above a calendar, Monday first.
 */
public class WeekDaysSet {

    private final String monday;
    private final String tuesday;
    private final String wednesday;
    private final String thursday;
    private final String friday;
    private final String saturday;
    private final String sunday;

    /**
     * The arguments are matched only by position, with Monday first. Because all seven parameters
     * are Strings, passing the days in another order compiles and silently attaches labels to the
     * wrong days.
     */
    public WeekDaysSet(String monday, String tuesday, String wednesday, String thursday, String friday, String saturday, String sunday) {
        this.monday = monday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.thursday = thursday;
        this.friday = friday;
        this.saturday = saturday;
        this.sunday = sunday;
    }

    public String getMonday() {
        return monday;
    }

    public String getTuesday() {
        return tuesday;
    }

    public String getWednesday() {
        return wednesday;
    }

    public String getThursday() {
        return thursday;
    }

    public String getFriday() {
        return friday;
    }

    public String getSaturday() {
        return saturday;
    }

    public String getSunday() {
        return sunday;
    }
}
