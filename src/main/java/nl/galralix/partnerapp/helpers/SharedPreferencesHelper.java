package nl.galralix.partnerapp.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import nl.galralix.partnerapp.utils.localeHandler.LocaleHandler;

/**
 * Static access to the app's preferences file, the same file Utils keeps the user, token and
 * language in, so a logout or an environment switch sees every stored value in one place.
 */
public class SharedPreferencesHelper {

    public static final String DEVICE_ID_KEY = "device_id";
    public static final String API_ENV_KEY = "api_environment";
    public static final String ALLOWED_PUSH_NOTIFICATIONS_KEY = "allowed_push_notifications";
    public static final String DID_ASK_FOR_PUSH_NOTIFICATIONS_KEY = "did_ask_for_push_notifications";

    /**
     * Returns an empty string, not null, when the key is missing.
     */
    public static String get(String key, Context context) {
        return getPreferences(context).getString(key, "");
    }

    public static boolean getBoolean(String key, Context context) {
        // Returns false when the key is missing, so a flag that was never set reads as not asked
        // or not allowed.
        return getPreferences(context).getBoolean(key, false);
    }

    public static void set(String key, String value, Context context) {
        // commit writes synchronously before returning, so a read that follows sees the value. Its
        // boolean result is ignored.
        getPreferences(context).edit().putString(key, value).commit();
    }

    public static void set(String key, boolean value, Context context) {
        getPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static void remove(String key, Context context) {
        getPreferences(context).edit().remove(key).commit();
    }

    private static SharedPreferences getPreferences(Context context) {
        // A null context falls back to the LocaleHandler's context, so callers without a context
        // still reach the same file.
        return (context == null ? LocaleHandler.getInstance().getContext() : context)
                .getSharedPreferences(Utils.MyPREFERENCES, Context.MODE_PRIVATE);
    }
}
