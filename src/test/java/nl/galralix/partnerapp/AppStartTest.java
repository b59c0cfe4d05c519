package nl.galralix.partnerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;

import io.realm.Realm;

import nl.galralix.partnerapp.app.GalraLix;
import nl.galralix.partnerapp.models.Translation;
import nl.galralix.partnerapp.utils.localeHandler.LocaleHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts from its manifest, and the screens' texts come from the translations in Realm. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Each test starts from a new app state, so a translation stored in one test cannot answer a
     * lookup in another.
     */
    @Before
    public void freshApp() {
        TestSupport.freshApp();
    }

    @Test
    public void appStartsAndFindsTranslationsByKey() {
        // Robolectric starts the application class named in the manifest; the cast fails if
        // another class is declared there.
        GalraLix app = (GalraLix) RuntimeEnvironment.getApplication();
        // The static context must be the running application's own, so code reading it outside an
        // activity gets the same object.
        assertSame(app.getApplicationContext(), GalraLix.getAppContext());

        Translation login = new Translation();
        // Stored in mixed case; looked up in lower case below.
        login.setKey("6097.PartnerNative_login_button_login");
        login.setMessage("Log in");
        Realm.getDefaultInstance().executeTransactionAsync(realm -> realm.insertOrUpdate(Arrays.asList(login)));
        // The transaction is asynchronous; idling the main looper lets it complete before the
        // lookups run.
        shadowOf(Looper.getMainLooper()).idle();

        LocaleHandler locale = LocaleHandler.getInstance();
        // found by the whole key, whatever its case; a part of a key or an unknown key shows itself or the default
        assertEquals("Log in", locale.getTranslation("6097.partnernative_login_button_login"));
        assertEquals("6097.PartnerNative_login_button", locale.getTranslation("6097.PartnerNative_login_button"));
        assertEquals("9999.Unknown", locale.getTranslation("9999.Unknown"));
        assertEquals("fallback", locale.getTranslation("9999.Unknown", "fallback"));
    }
}
