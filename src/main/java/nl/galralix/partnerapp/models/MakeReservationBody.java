/*
 * Request body for making a reservation: a code, a no_code flag and the deal and multi strings,
 * which the second constructor copies from a chosen MakeReservationDeal.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.SerializedName;

public class MakeReservationBody {

    private String code;

    @SerializedName("no_code")
    private boolean noCode;

    private String deal = "";
    private String multi = "";

    public MakeReservationBody() {
        this.code = "";
        this.deal = "";
        this.multi = "";
    }

    /**
     * deal must not be null; its getDeal and getMulti return raw fields, so deal and multi here
     * can become null.
     */
    public MakeReservationBody(String code, MakeReservationDeal deal) {
        this.code = code;
        this.deal = deal.getDeal();
        this.multi = deal.getMulti();
    }

    public void setNoCode(boolean noCode) {
        this.noCode = noCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDeal() {
        return deal;
    }

    public void setDeal(String deal) {
        this.deal = deal;
    }
}
