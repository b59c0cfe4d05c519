/*
 * Groups four optional payload parts that Gson maps from JSON; any part absent from the input
 * stays null, so callers must check each getter.
 */
package nl.galralix.partnerapp.models.deeplink;

import com.google.gson.annotations.SerializedName;

public class Data {
    private Authenticate authenticate;
    private AuthenticateAccount accountActivate;
    private PasswordReset passwordReset;

    /**
     * Read from the JSON key reservationDetails rather than from the field name.
     */
    @SerializedName("reservationDetails")
    private ReservationDetailsDeepLink reservationDetailsDeepLink;

    public Authenticate getAuthenticate(){
        return authenticate;
    }
    public AuthenticateAccount getAccountActivate(){
        return accountActivate;
    }

    public PasswordReset getPasswordReset() {
        return passwordReset;
    }

    public ReservationDetailsDeepLink getReservationDetailsDeepLink() {
        return reservationDetailsDeepLink;
    }
}
