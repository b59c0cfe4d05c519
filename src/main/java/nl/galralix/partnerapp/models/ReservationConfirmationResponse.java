/*
 * Reservation returned after a confirmation; every field has an explicit key and @Expose, so it
 * also parses under a Gson that requires @Expose. Unlike Reservation, the getters return raw
 * values. Strings and nested objects such as the reservee, phone number, company and color may be
 * null, and ints and booleans fall back to 0 or false when their key is missing.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReservationConfirmationResponse {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("deal_title")
    private String dealTitle;

    @Expose
    @SerializedName("has_comment")
    private boolean hasComment;

    @Expose
    @SerializedName("reservee")
    private ReservationReservee reservationReservee;

    /**
     * Read from "num_vouchers" and returned by getNumberOfVouchers.
     */
    @Expose
    @SerializedName("num_vouchers")
    private int numberOfVouchers;

    @Expose
    @SerializedName("with_arrangement")
    private boolean withArrangement;

    @Expose
    @SerializedName("party_size")
    private int partySize;

    @Expose
    @SerializedName("reservation_at")
    private String reservationAt;

    @Expose
    @SerializedName("phone_number")
    private PhoneNumber phoneNumber;

    @Expose
    @SerializedName("company")
    private ReservationCompanyResponse company;

    @Expose
    @SerializedName("module_name")
    private String moduleName;

    /**
     * Maps "additional_people" separately from party_size; nothing here combines the two.
     */
    @Expose
    @SerializedName("additional_people")
    private int additionalPeople;

    /**
     * Typed as ReservationBackgroundColorResponse, so callers read the channels and hex directly
     * rather than a single int as in Reservation.
     */
    @Expose
    @SerializedName("background_color")
    private ReservationBackgroundColorResponse backgroundColor;

    @Expose
    @SerializedName("all_vouchers_redeemed")
    private boolean allVouchersRedeemed;

    @Expose
    @SerializedName("hand_in_button_active")
    private boolean handInButtonActive;

    @Expose
    @SerializedName("time_slot")
    private String timeSlot;

    /**
     * Empty no-argument constructor, so Gson can create the instance and then fill the fields.
     */
    public ReservationConfirmationResponse() {

    }

    /**
     * Returns the same value as isHasComment; both read hasComment.
     */
    public boolean getHasComment() {
        return hasComment;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public boolean isHasComment() {
        return hasComment;
    }

    public ReservationReservee getReservationReservee() {
        return reservationReservee;
    }

    public String getModuleName() {
        return moduleName;
    }

    public boolean isAllVouchersRedeemed() {
        return allVouchersRedeemed;
    }

    public ReservationBackgroundColorResponse getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isHandInButtonActive() {
        return handInButtonActive;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public String getId() {
        return id;
    }

    public int getPartySize() {
        return partySize;
    }

    public int getAdditionalPeople() {
        return additionalPeople;
    }

    public String getReservationAt() {
        return reservationAt;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public ReservationCompanyResponse getCompany() {
        return company;
    }

    public int getNumberOfVouchers() {
        return numberOfVouchers;
    }

    public boolean isWithArrangement() {
        return withArrangement;
    }

}
