/*
 * Describes one date's availability as read from JSON: display colors and labels, counts of free,
 * booked and available spaces, per-timeslot data, and flags telling the view what to show. Integer
 * getters replace a missing count with 0, so callers can do arithmetic without null checks, while
 * the string, Links, locked and timeslots getters pass null through. The open, full and closed
 * checks all derive from the status text, so a change to the accepted status values must be made
 * in isDayOpen and isDayFull together.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Availability implements Serializable {

    @SerializedName("calendar_color")
    private String calendarColor;
    @SerializedName("calendar_label")
    private String calendarLabel;
    @SerializedName("date")
    private String date;
    @SerializedName("_links")
    private Links links;
    @SerializedName("free_spaces")
    private Integer freeSpaces;
    @SerializedName("banner_color")
    private String bannerColor;
    @SerializedName("banner_label")
    private String bannerLabel;
    @SerializedName("locked")
    private Boolean locked;
    @SerializedName("status")
    private String status;
    @SerializedName("booked_spaces")
    private Integer bookedSpaces;
    @SerializedName("available_spaces")
    private Integer availableSpaces;
    @SerializedName("available_spaces_on_busiest_timeslot")
    private Integer availableSpacesOnBusiestTimeslot;
    @SerializedName("booked_spaces_on_busiest_timeslot")
    private Integer bookedSpacesOnBusiestTimeslot;

    /**
     * Left null when the JSON has no timeslots key; getTimeslots returns it as is, so callers must
     * check for null.
     */
    @SerializedName("timeslots")
    private List<TimeSlot> timeslots = null;

    @SerializedName("shift_size")
    private Integer shiftSize;

    /**
     * Field showTimeSots is read through showTimeSlots(); a missing key leaves the primitive at
     * false.
     */
    @SerializedName("show_time_slots")
    private boolean showTimeSots;

    @SerializedName("show_additional_information")
    private boolean showAdditionalInformation;

    @SerializedName("timeslot_shifts")
    private boolean timeslotShifts;

    @SerializedName("show_change_availability_buttons")
    private boolean showChangeAvailabilityButtons;

    public String getCalendarColor() {
        return calendarColor;
    }

    public void setCalendarColor(String calendarColor) {
        this.calendarColor = calendarColor;
    }

    public String getCalendarLabel() {
        return calendarLabel;
    }

    public void setCalendarLabel(String calendarLabel) {
        this.calendarLabel = calendarLabel;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Links getLinks() {
        return links;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public Integer getFreeSpaces() {
        // Null-to-zero pattern shared by every Integer count getter here: a response without
        // free_spaces reads as 0, not null.
        return freeSpaces == null ? 0 : freeSpaces;
    }

    public void setFreeSpaces(Integer freeSpaces) {
        this.freeSpaces = freeSpaces;
    }

    public String getBannerColor() {
        return bannerColor;
    }

    public void setBannerColor(String bannerColor) {
        this.bannerColor = bannerColor;
    }

    public String getBannerLabel() {
        return bannerLabel;
    }

    public void setBannerLabel(String bannerLabel) {
        this.bannerLabel = bannerLabel;
    }

    public Boolean getLocked() {
        // Boxed and returned unchanged, so a missing locked key yields null and unboxing it would
        // throw.
        return locked;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Statuses "open", "warning" and "full" count as open; null or any other text counts as not
     * open. A full day is therefore also open.
     */
    public Boolean isDayOpen() {
        if (status == null) return false;
        return status.equals("open") || status.equals("warning") || status.equals("full");
    }

    /**
     * Only the exact text "full" matches; the comparison is case-sensitive, so "Full" gives false.
     */
    public Boolean isDayFull() {
        if (status == null) return false;
        return status.equals("full");
    }

    /**
     * Plain negation of isDayOpen, so a null or unknown status such as "closed" or "" reports
     * closed.
     */
    public Boolean isDayClosed() {
        return !isDayOpen();
    }

    public Integer getBookedSpaces() {
        return bookedSpaces == null ? 0 : bookedSpaces;
    }

    public void setBookedSpaces(Integer bookedSpaces) {
        this.bookedSpaces = bookedSpaces;
    }

    public Integer getAvailableSpaces() {
        return availableSpaces == null ? 0 : availableSpaces;
    }

    public void setAvailableSpaces(Integer availableSpaces) {
        this.availableSpaces = availableSpaces;
    }

    public Integer getAvailableSpacesOnBusiestTimeslot() {
        return availableSpacesOnBusiestTimeslot == null ? 0 : availableSpacesOnBusiestTimeslot;
    }

    public void setAvailableSpacesOnBusiestTimeslot(Integer availableSpacesOnBusiestTimeslot) {
        this.availableSpacesOnBusiestTimeslot = availableSpacesOnBusiestTimeslot;
    }

    public Integer getBookedSpacesOnBusiestTimeslot() {
        return bookedSpacesOnBusiestTimeslot == null ? 0 : bookedSpacesOnBusiestTimeslot;
    }

    public void setBookedSpacesOnBusiestTimeslot(Integer bookedSpacesOnBusiestTimeslot) {
        this.bookedSpacesOnBusiestTimeslot = bookedSpacesOnBusiestTimeslot;
    }

    public List<TimeSlot> getTimeslots() {
        return timeslots;
    }

    public void setTimeslots(List<TimeSlot> timeslots) {
        this.timeslots = timeslots;
    }

    public Integer getShiftSize() {
        return shiftSize == null ? 0 : shiftSize;
    }

    /**
     * These boolean flags default to false when their keys are absent, since the fields are
     * primitives.
     */
    public boolean hasTimeSlotShifts() {
        return timeslotShifts;
    }

    public boolean showTimeSlots() {
        return showTimeSots;
    }

    public boolean showAdditionalInformation() {
        return showAdditionalInformation;
    }

    public boolean showChangeAvailabilityButtons() {
        return showChangeAvailabilityButtons;
    }
}
