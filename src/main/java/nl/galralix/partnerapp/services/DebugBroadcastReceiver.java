/*
 * Broadcast receiver that carries a helper for choosing the API environment, which is kept under
 * API_ENV_KEY in shared preferences.
 */
package nl.galralix.partnerapp.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import nl.galralix.partnerapp.helpers.SharedPreferencesHelper;

public class DebugBroadcastReceiver extends BroadcastReceiver {
    private static final String COMMAND = "command";
    private static final String VALUE = "value";
    private static final int ACTION_SWITCH_BACK_ENDPOINT = 0;

    private Context mContext;

    public DebugBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    private void setEndpoint(String endpoint) {
         // The name "live" is stored by deleting API_ENV_KEY. Any other name is saved as given. A
         // null endpoint throws NullPointerException at equals.
         if(endpoint.equals("live")) {
             SharedPreferencesHelper.remove(SharedPreferencesHelper.API_ENV_KEY, mContext);
         } else {
             SharedPreferencesHelper.set(SharedPreferencesHelper.API_ENV_KEY, endpoint, mContext);
         }
    }
}
