/*
 * Parsed reply used to set up a reservation: reservee, calendar settings, deal, arrangement and
 * additional choice groups, the module and embedded notifications. Most getters hide nulls: string
 * fields become empty strings, and the three choice groups are read through their select objects,
 * so a missing group and a missing list inside one both give an empty list or empty text. The
 * reservee, module and notification getters can return null.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MakeReservationResponse {

    @SerializedName("reservee")
    @Expose
    private ReservationReservee reservationReservee;
    @SerializedName("today")
    @Expose
    private String today;
    @SerializedName("start_calendar")
    @Expose
    private String startCalendar;
    @SerializedName("availability_period")
    @Expose
    private String availabilityPeriod;
    /**
     * Primitive int, so a missing num_calendars reads as 0.
     */
    @SerializedName("num_calendars")
    @Expose
    private int numCalendars;
    @SerializedName("deals")
    @Expose
    private MakeReservationDealSelect dealSelect;
    @SerializedName("arrangements")
    @Expose
    private MakeReservationArrangementSelect arrangementSelect;
    /**
     * The additional group reuses the arrangement select type, so its options are
     * MakeReservationArrangement values too.
     */
    @SerializedName("additional")
    @Expose
    private MakeReservationArrangementSelect additionalSelect;
    @SerializedName("module")
    @Expose
    private ReservationModule reservationModule;
    @SerializedName("_embedded")
    @Expose
    private EmbeddedModel _embedded;

    public String getToday() {
        return today == null ? "" : today;
    }

    public String getStartCalendar() {
        return startCalendar == null ? "" : startCalendar;
    }

    public String getAvailabilityPeriod() {
        return availabilityPeriod == null ? "" : availabilityPeriod;
    }

    public int getNumCalendars() {
        return numCalendars;
    }

    public String getArrangementTitle() {
        return arrangementSelect == null ? "" : arrangementSelect.getTitle();
    }

    public String getArrangementLabel() {
        return arrangementSelect == null ? "" : arrangementSelect.getLabel();
    }

    public ArrayList<MakeReservationArrangement> getArrangements() {
        return arrangementSelect == null ? new ArrayList<>() : arrangementSelect.getList();
    }

    public ArrayList<MakeReservationDeal> getDeals() {
        return dealSelect == null ? new ArrayList<>() : dealSelect.getDeals();
    }

    public String getDealTitle() {
        return dealSelect == null ? "" : dealSelect.getTitle();
    }

    public String getDealLabel() {
        return dealSelect == null ? "" : dealSelect.getLabel();
    }

    public ArrayList<MakeReservationArrangement> getAdditional() {
        return additionalSelect == null ? new ArrayList<>() : additionalSelect.getList();
    }


    public String getAdditionalTitle() {
        return additionalSelect == null ? "" : additionalSelect.getTitle();
    }

    public String getAdditionalLabel() {
        return additionalSelect == null ? "" : additionalSelect.getLabel();
    }

    public ReservationReservee getReservee() {
        return reservationReservee;
    }

    /**
     * Returns only the first embedded notification, or null when there are none.
     */
    public Notification getNotification() {
        // The checks run left to right so getNotifications is never called on a null _embedded,
        // and an empty list returns null instead of throwing on get(0).
        if (_embedded != null && _embedded.getNotifications() != null && !_embedded.getNotifications().isEmpty()) {
            return _embedded.getNotifications().get(0);
        }

        return null;
    }

    /**
     * getDeals never returns null, since both this class and MakeReservationDealSelect replace
     * null with an empty list, so size() cannot hit a null here.
     */
    public boolean areDealsAvailable() {
        return getDeals().size() > 0;
    }

    /**
     * True only when the additional group holds at least one option; a missing group counts as
     * none.
     */
    public boolean hasAdditionalPeople() {
        return getAdditional().size() > 0;
    }

    /**
     * Returns the same field as getReservee.
     */
    public ReservationReservee getReservationReservee() {
        return reservationReservee;
    }

    public ReservationModule getReservationModule() {
        return reservationModule;
    }
}
