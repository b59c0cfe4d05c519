/*
 * Reports whether the device's current configuration counts as a large screen and whether it is in
 * landscape, through one shared instance that holds a Context. init must run first with a Context.
 * An instance created by get alone has no Context, and both of its queries then return false.
 */
package nl.galralix.partnerapp.utils.ScreenOrientationHandler;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenOrientationHandler {
    private static ScreenOrientationHandler instance = null;
    private Context context;

    private ScreenOrientationHandler() {}

    private ScreenOrientationHandler(Context context) {
        this.context = context;
    }

    public boolean isTablet() {

        if (context == null) {
            return false;
        }

        Configuration configuration = context.getResources().getConfiguration();
        // The mask keeps only the size bits of screenLayout, so LARGE and XLARGE pass the >= test
        // while SMALL and NORMAL fail it.
        return (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public boolean isOrientationLandscape() {

        if (context == null) {
            return false;
        }

        Configuration configuration = context.getResources().getConfiguration();

        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static synchronized ScreenOrientationHandler get() {

        if (instance == null)
            instance = new ScreenOrientationHandler();

        return instance;
    }

    public static synchronized void init(Context context){
        if(instance != null)
            instance = null;

        // Always replaces the shared instance, so a reference obtained from get before this call
        // keeps the earlier Context.
        instance = new ScreenOrientationHandler(context);
    }
}
