/*
 * Outgoing body for a reservation request, filled once by one of two constructors and sent as JSON
 * by Gson. It has no getters or setters, so it offers no way to change its values after
 * construction. The two constructors differ only in whether additionalPeople is set.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

public class CompanyReservationRequestBody {

    /**
     * This class is used, to execute the request to our server.
     */

    private boolean simple;

    @SerializedName("with_arrangement")
    private boolean withArrangement;

    private ReservationDetailReservee reservee;

    @SerializedName("phone_number")
    private PhoneNumber phoneNumber;

    private String comment;

    @SerializedName("party_size")
    private int partySize;

    @SerializedName("reservation_at")
    private String reservationAt;

    /**
     * Boxed and nullable so it stays null under the first constructor; with Gson's default
     * settings a null field is left out of the output, so no additional_people key is sent then.
     */
    @SerializedName("additional_people")
    @Nullable
    private Integer additionalPeople;

    private String deal;

    private String multi;

    private String module;

    public CompanyReservationRequestBody(boolean simple, boolean withArrangement, ReservationDetailReservee reservee, PhoneNumber phoneNumber, String comment, int partySize, String reservationAt, String deal, String multi, String module) {
        this.simple = simple;
        this.withArrangement = withArrangement;
        this.reservee = reservee;
        this.phoneNumber = phoneNumber;
        this.comment = comment;
        this.partySize = partySize;
        this.reservationAt = reservationAt;
        this.deal = deal;
        this.multi = multi;
        this.module = module;
    }

    /**
     * Same as the first constructor plus additionalPeople; the int is autoboxed, so this field is
     * never null when this constructor is used.
     */
    public CompanyReservationRequestBody(boolean simple, boolean withArrangement, ReservationDetailReservee reservee, PhoneNumber phoneNumber, String comment, int partySize, String reservationAt, String deal, String multi, String module, int additionalPeople) {
        this.simple = simple;
        this.withArrangement = withArrangement;
        this.reservee = reservee;
        this.phoneNumber = phoneNumber;
        this.comment = comment;
        this.partySize = partySize;
        this.reservationAt = reservationAt;
        this.deal = deal;
        this.multi = multi;
        this.module = module;
        this.additionalPeople = additionalPeople;
    }
}
