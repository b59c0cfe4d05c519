/*
 * Checks the login against the API that PartnerApiStub serves. The API is started once for the
 * class and stopped after all tests, while each test starts from a fresh app. One test checks that
 * a successful login yields a partner account and a token that then fetches the same account; the
 * other checks the error that Gson reads into ErrorModel for a wrong password.
 */
package nl.galralix.partnerapp;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import nl.galralix.partnerapp.models.ErrorModel;
import nl.galralix.partnerapp.models.LoginResponse;
import nl.galralix.partnerapp.models.User;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.stub.PartnerApiStub;
import nl.galralix.partnerapp.utils.authenticationHandler.Authentication;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/** The handshake, then a login with the keys it gave, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HandshakeLoginTest {

    private static PartnerApiStub api;

    @BeforeClass
    public static void startApi() {
        // The API is started once for the whole class, so any data it keeps is shared by both
        // tests; freshApp resets only the app side.
        api = PartnerApiStub.startForApp();
    }

    @AfterClass
    public static void stopApi() {
        api.stop();
    }

    @Before
    public void freshApp() {
        TestSupport.freshApp();
    }

    @Test
    public void loginAfterHandshakeGivesTokenThatOpensTheAccount() throws Exception {
        // The raw Retrofit Response is returned, so a refused login can still be inspected through
        // errorBody.
        Response<LoginResponse> login = TestSupport.auth("partner@example.com", "partner123");

        // The account type is read from the embedded block of the login answer, not from a
        // separate account call.
        assertEquals("partner", login.body().getEmbedded().getAccount().getTypes().get(0));
        // the app keeps the token and sends it from then on; it opens the account
        Authentication.get().setJwtToken(login.body().getToken());
        // execute runs the call synchronously, so the account is already available on the next
        // line.
        User account = RestService.buildAPIService(TestSupport.context()).getAccount().execute().body();
        assertEquals("partner@example.com", account.getEmail());
    }

    @Test
    public void wrongPasswordGivesTheErrorTheScreensRead() throws Exception {
        Response<LoginResponse> login = TestSupport.auth("partner@example.com", "wrong-password");

        ErrorModel error = new Gson().fromJson(login.errorBody().string(), ErrorModel.class);
        // The cast makes assertEquals compare two primitive int values.
        assertEquals(400, (int) error.getStatus());
        assertEquals("incorrectPassword", error.getCode());
    }
}
