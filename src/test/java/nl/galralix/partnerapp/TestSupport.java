package nl.galralix.partnerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.LoginModel;
import nl.galralix.partnerapp.models.LoginResponse;
import nl.galralix.partnerapp.security.interfaces.SecurityRequestCallback;
import nl.galralix.partnerapp.security.models.SecurityData;
import nl.galralix.partnerapp.security.services.PartnerSecurityHandshakeService;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.authenticationHandler.Authentication;

import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

/** What the tests share: waiting for the API stand-in's answers, and a login as the app makes it. */
public final class TestSupport {

    private TestSupport() { }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the looper a little while, for screens that answer with nothing to wait for. */
    public static void settle() {
        long end = System.currentTimeMillis() + 300;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** The handshake (registering the device first), then auth/ with the keys it gave. */
    public static Response<LoginResponse> auth(String email, String password) throws Exception {
        AtomicReference<String> handshake = new AtomicReference<>();
        PartnerSecurityHandshakeService.getInstance().retrieveServerKey(new SecurityRequestCallback() {
            @Override
            public void onSucceed() {
                handshake.set("ok");
            }

            @Override
            public void onFailure(String failureMessage) {
                handshake.set(failureMessage);
            }
        }, context(), true);
        idleUntil(() -> handshake.get() != null);
        assertEquals("ok", handshake.get());

        LoginModel body = new LoginModel();
        body.setEmail(email);
        body.setPassword(password);
        SecurityData keys = PartnerSecurityHandshakeService.getInstance().getRefreshData();
        return RestService.buildAPIService(context()).auth(body, keys.getOneTimeKey(), keys.getHandshake1(),
                keys.getHandshake2(), keys.getVerification()).execute();
    }

    /** Logs in and keeps the user and token as the login screen does, for tests of later screens. */
    public static void loginAs(String email, String password) throws Exception {
        LoginResponse login = auth(email, password).body();
        Utils.saveUser(login.getEmbedded().getAccount(), context());
        Authentication.get().setJwtToken(login.getToken());
    }
}
