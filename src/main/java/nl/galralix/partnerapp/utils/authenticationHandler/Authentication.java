/*
 * Supplies Authorization header values through one shared instance that saves the user's bearer
 * token under the key token. Once init has given it a Context, getAuthorizationHeader returns the
 * saved token if there is one, and otherwise a fixed bearer value. setJwtToken, clearJwtToken and
 * isUserTokenSet all read or write that same key.
 */
package nl.galralix.partnerapp.utils.authenticationHandler;

import android.content.Context;

import nl.galralix.partnerapp.helpers.Utils;

public class Authentication {

    private static Authentication instance = null;
    private Context context;

    private static final String AUTHORIZATION_HEADER_VALUE = String.format("Bearer %s", "YOUR_AUTHORIZATION_TOKEN");
    private static final String SD_AUTHORIZATION_HEADER_VALUE = String.format("Bearer %s", "YOUR_SD_AUTHORIZATION_TOKEN");

    private Authentication() {}

    private Authentication(Context context){
        this.context = context;
    }

    public String getAuthorizationHeader(){
        // The saved value already carries the Bearer prefix added in setJwtToken, so it is
        // returned unchanged.
        if(context != null && isUserTokenSet())
            return Utils.getSaved("token", context);
        else
            return AUTHORIZATION_HEADER_VALUE;
    }

    public String getSDAuthorizationHeader(){
        return SD_AUTHORIZATION_HEADER_VALUE;
    }

    public void setJwtToken(String token){
        // A null or empty token is ignored and leaves any saved token in place. A token abc is
        // stored as Bearer abc.
        if(context != null && token != null && !token.equals(""))
            Utils.save("token", String.format("Bearer %s", token), context);
    }

    public void clearJwtToken(){
        if(context != null)
            Utils.remove("token", context);
    }

    public boolean isUserTokenSet(){
        if(context != null) {
            String token = Utils.getSaved("token", context);
            if(token != null && !token.isEmpty())
                return true;
        }

        return false;
    }

    public static synchronized Authentication get() {

        if (instance == null)
            instance = new Authentication();

        return instance;
    }

    public static synchronized void init(Context context){

        // An instance that already has a Context is kept, so a repeated init does nothing. An
        // instance made by get without a Context is replaced.
        if(instance == null || instance.context == null)
            instance = new Authentication(context);
    }
}
