package nl.galralix.partnerapp.activity;

import static nl.galralix.partnerapp.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.TestSupport;
import nl.galralix.partnerapp.fragments.HomeFragment;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.stub.PartnerApiStub;
import nl.galralix.partnerapp.utils.authenticationHandler.Authentication;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Log in from the launcher, its refusals and routes, and log out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Shared by every test in the class: it is started once before the first test and stopped
     * after the last.
     */
    private static PartnerApiStub api;

    @BeforeClass
    public static void startApi() {
        api = PartnerApiStub.startForApp();
    }

    @AfterClass
    public static void stopApi() {
        api.stop();
    }

    @Before
    public void freshApp() {
        // One JVM runs every test, so the app's singletons would otherwise keep state such as an
        // earlier test's token. With a token set, the launcher skips its fields and goes straight
        // on.
        TestSupport.freshApp();
    }

    @Test
    public void partnerLogsInAndLandsOnHomeTab() {
        Intent next = logIn("partner@example.com", "partner123");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("login", next.getStringExtra("from"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(R.id.navigation_home, ((BottomNavigationView) main.findViewById(R.id.navigationView)).getSelectedItemId());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof HomeFragment);
    }

    @Test
    public void wrongPasswordStaysOnLoginWithItsMessage() {
        LoginActivity login = typeAndClick("partner@example.com", "wrong");
        // The answer arrives on another thread, so the looper is polled until the progress bar
        // hides, which means the answer has been handled.
        idleUntil(() -> login.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        assertEquals(Utils.getTranslation("8035.PartnerNative_incorrectPasswordMessage"), dialogText());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(Authentication.get().isUserTokenSet());
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyRequest() {
        LoginActivity login = typeAndClick("partner@example.com", "");
        // The progress bar never showed, so the refusal came from the screen's own check without
        // any request being sent.
        assertEquals(View.GONE, login.findViewById(R.id.progressbar).getVisibility());
        assertEquals(Utils.getTranslation("6103.PartnerNative_forgotPassword_modal_errorEmail_modalMessage"), dialogText());
    }

    @Test
    public void consumerAndNotEnabledAccountReachTheirScreens() {
        assertEquals(ActivationActivity.class.getName(), logIn("consumer@example.com", "consumer123").getComponent().getClassName());
        // The first login left a token. Without clearing it, the next launcher would go straight
        // on instead of logging in as the inactive account.
        Authentication.get().clearJwtToken();
        assertEquals(ActivationPollingActivity.class.getName(), logIn("inactive@example.com", "inactive123").getComponent().getClassName());
    }

    @Test
    public void logOutReturnsToLoginWithTheTokenGone() {
        logIn("partner@example.com", "partner123");
        // logged in, the launcher goes straight on
        Activity launcher = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A launcher that already has a token starts MainActivity at once, so the intent it
        // started is used to build the main screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();

        Utils.logout(main);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(Authentication.get().isUserTokenSet());
        // the logout deleted the texts; the login screen loads them again
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        idleUntil(() -> "E-mail address".contentEquals(((TextView) login.findViewById(R.id.email)).getHint()));
        assertEquals("Log in", ((TextView) login.findViewById(R.id.register_button)).getText().toString());
    }

    @Test
    public void aRefusedTokenLogsOutToLogin() {
        Authentication.get().setJwtToken("expired");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the Home tab's dashboard answers 401
        idleUntil(() -> {
            // Each pass takes the next started activity, so other activities are skipped over
            // until one names LoginActivity.
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertFalse(Authentication.get().isUserTokenSet());
    }

    private LoginActivity typeAndClick(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.email)).setText(email);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.register_button).performClick();
        // One idle pass lets the click's synchronous work run, such as the empty-field check and
        // its dialog. Network answers still need idleUntil.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    private Intent logIn(String email, String password) {
        Activity login = typeAndClick(email, password);
        Intent[] next = new Intent[1];
        // A lambda cannot assign a local variable, so the intent is kept in a one-element array
        // while the condition polls for it.
        idleUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String dialogText() {
        // This reads the most recent dialog of any class and expects it to have a view with the id
        // message.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
    }
}
