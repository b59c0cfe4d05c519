/*
 * Application subclass that prepares process-wide services before any screen is created. It
 * installs a default font for inflated views, makes a bundled Realm file the default database, and
 * initializes the locale, screen orientation, authentication and invoice helpers with the
 * application context. Last of all it stores that context in a static field for code that has none
 * of its own.
 */
package nl.galralix.partnerapp.app;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.repositories.InvoiceRepository;
import nl.galralix.partnerapp.utils.ScreenOrientationHandler.ScreenOrientationHandler;
import nl.galralix.partnerapp.utils.authenticationHandler.Authentication;
import nl.galralix.partnerapp.utils.localeHandler.LocaleHandler;

public class GalraLix extends MultiDexApplication {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();

        // Init custom fonts
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Quicksand-Medium.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        // Init Realm
        Realm.init(this);
        // Realm copies the bundled galralix.realm asset into place only when no file of that name
        // exists yet, so installs that already have the file keep their data.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("galralix.realm")
                .assetFile("galralix.realm")
                .schemaVersion(1)
                .build();
        // Must follow Realm.init, and must run before any code opens the default Realm instance.
        Realm.setDefaultConfiguration(config);

        // Init locale and screen orientation handling
        LocaleHandler.getInstance();
        LocaleHandler.init(this.getApplicationContext());

        ScreenOrientationHandler.get();
        ScreenOrientationHandler.init(this.getApplicationContext());

        // Init authentication handling
        Authentication.init(this.getApplicationContext());

        // Init invoice handling
        InvoiceRepository.init(this.getApplicationContext());

        // Set context for anywhere use
        sContext = this.getApplicationContext();
    }

    /**
     * @return Global context for this application.
     */
    public static Context getAppContext() {
        // Returns null if called before onCreate assigns the field, including from any of the init
        // calls above, because the assignment is the last step.
        return sContext;
    }
}
