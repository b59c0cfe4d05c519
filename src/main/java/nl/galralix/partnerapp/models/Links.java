/*
 * Holds the named links Gson reads from a response object: paging links (first, next, last,
 * previous), the opening-hours and reservation-module links, and six SelfModel links such as self,
 * thumb and pdf. Each field is filled only from its JSON key and stays null when the key is
 * absent; the class does no checking of its own.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Links {

    @Expose
    @SerializedName("first")
    private First first;

    @SerializedName("next")
    private Next next;

    @Expose
    @SerializedName("last")
    private Last last;

    @SerializedName("previous")
    private Previous previous;

    @Expose
    @SerializedName("opening-hours")
    private OpeningHours openingHours;

    @Expose
    @SerializedName("reservation-module")
    private ReservationModule reservationModule;

    /**
     * The six SelfModel fields have no annotations and package access; Gson maps them by field
     * name, such as the key thumb, and skips them like next under an expose-only Gson.
     */
    SelfModel self;
    SelfModel thumb;
    SelfModel original;
    SelfModel deal;
    SelfModel pdf;
    SelfModel print;

    public SelfModel getSelf() {
        return self;
    }

    public void setSelf(SelfModel self) {
        this.self = self;
    }

    public OpeningHours getOpeningHours() {
        return openingHours;
    }

    public void setOpeningHours(OpeningHours openingHours) {
        this.openingHours = openingHours;
    }


    public ReservationModule getReservationModule() {
        return reservationModule;
    }

    public void setReservationModule(ReservationModule reservationModule) {
        this.reservationModule = reservationModule;
    }

    public First getFirst() {
        return first;
    }

    public void setFirst(First first) {
        this.first = first;
    }

    public Last getLast() {
        return last;
    }

    public void setLast(Last last) {
        this.last = last;
    }

    public SelfModel getThumb() {
        return thumb;
    }

    public void setThumb(SelfModel thumb) {
        this.thumb = thumb;
    }

    public SelfModel getOriginal() {
        return original;
    }

    public void setOriginal(SelfModel original) {
        this.original = original;
    }

    public SelfModel getPrint() {
        return print;
    }

    public void setPrint(SelfModel print) {
        this.print = print;
    }

    public SelfModel getPdf() {
        return pdf;
    }

    public void setPdf(SelfModel pdf) {
        this.pdf = pdf;
    }

    public SelfModel getDeal() {
        return deal;
    }

    public void setDeal(SelfModel deal) {
        this.deal = deal;
    }

    public Next getNext() {
        return next;
    }

    public Previous getPrevious() {
        return previous;
    }
}
