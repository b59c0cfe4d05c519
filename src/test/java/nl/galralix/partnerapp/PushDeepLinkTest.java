/*
 * Runs push handling and deep-link routing end to end under Robolectric, against a fresh app and
 * PartnerApiStub for each test. Each route starts at the login screen with an intent carrying a
 * target and a value, and the test then reads which activity the app asked to start next.
 * Robolectric only records that start, so the tests build the recorded activity themselves to
 * follow the route further. The stub's JSON records (devices, password resets, accounts, chats)
 * are read back to check what the server side saw, and edited to set up a case.
 */
package nl.galralix.partnerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

import nl.galralix.partnerapp.activity.ChatActivity;
import nl.galralix.partnerapp.activity.ForgotPasswordActivity;
import nl.galralix.partnerapp.activity.InvoiceActivity;
import nl.galralix.partnerapp.activity.LoginActivity;
import nl.galralix.partnerapp.activity.MainActivity;
import nl.galralix.partnerapp.activity.ScannerActivity;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.dialog.CustomInputDialog;
import nl.galralix.partnerapp.fragments.HomeFragment;
import nl.galralix.partnerapp.fragments.ReservationCommentBottomSheet;
import nl.galralix.partnerapp.helpers.SharedPreferencesHelper;
import nl.galralix.partnerapp.models.ChatResponse;
import nl.galralix.partnerapp.services.PushNotificationService;
import nl.galralix.partnerapp.stub.DeepLinkRoutes;
import nl.galralix.partnerapp.stub.PartnerApiStub;
import nl.galralix.partnerapp.utils.authenticationHandler.Authentication;
import nl.galralix.partnerapp.utils.handlers.DeepLinkHandler;
import nl.galralix.partnerapp.utils.localeHandler.LocaleHandler;
import nl.galralix.partnerapp.view.SDEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push notifications and the links they carry (reset, activation, reservation, dashboard, payments, chat, employee link), against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PushDeepLinkTest {

    /**
     * Created in startApi and stopped in stopApi; tests reach its seeded records only through list
     * and find.
     */
    private PartnerApiStub api;

    /** A fresh stand-in for each test, as a reset or an activation link works once; logged out, in English. */
    @Before
    public void startApi() {
        TestSupport.freshApp();
        api = PartnerApiStub.startForApp();
        LocaleHandler.getInstance().updateLanguage("en-US", null, null);
        // The language loads asynchronously, so the test waits until a known key resolves to
        // English. Without this wait, checks on texts such as "Save" or "Link not valid" could run
        // before the translations arrive.
        TestSupport.idleUntil(() -> "OK".equals(LocaleHandler.getInstance().getTranslation("7149.PartnerNative_dialogButtonOK")));
    }

    @After
    public void stopApi() {
        // A stub left running would carry its state into the next test, which starts its own in
        // startApi.
        api.stop();
    }

    /** With pushes allowed a new token is sent; a message becomes a notification that opens the main screen through the login screen, each with its own target. */
    @Test
    public void pushBecomesANotificationThatOpensTheMainScreen() throws Exception {
        // Logging in comes first because the first entry of the stub's devices list is read right
        // after onNewToken.
        TestSupport.loginAs("partner@example.com", "partner123");
        SharedPreferencesHelper.set(SharedPreferencesHelper.ALLOWED_PUSH_NOTIFICATIONS_KEY, true, TestSupport.context());
        PushNotificationService service = Robolectric.buildService(PushNotificationService.class).create().get();
        service.onNewToken("token-1");
        // The wait polls this same JsonObject, so it passes only when the stub updates that
        // record's push_token in place.
        JsonObject device = api.list("devices").get(0).getAsJsonObject();
        TestSupport.idleUntil(() -> device.has("push_token") && "token-1".equals(device.get("push_token").getAsString()));

        Bundle data = new Bundle();
        data.putString("target", "dashboard");
        data.putString("title", "Busy week");
        data.putString("message", "12 vouchers were redeemed.");
        // notId becomes the notification id, 7 here and 8 below, which is how getNotification
        // finds each notification.
        data.putString("notId", "7");
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager notifications = (NotificationManager) TestSupport.context().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getNotification(7);
        assertEquals("Busy week", shadowOf(notification).getContentTitle().toString());
        // The same Bundle is reused: only target, value and notId change, so the second
        // notification keeps the first one's title and message.
        data.putString("target", "chat");
        data.putString("value", "9001");
        data.putString("notId", "8");
        service.onMessageReceived(new RemoteMessage(data));
        // The saved intent of the notification's PendingIntent carries target and value as extras,
        // joined here into "chat 9001".
        Intent second = shadowOf(shadowOf(notifications).getNotification(8).contentIntent).getSavedIntent();
        assertEquals("chat 9001", second.getStringExtra("target") + " " + second.getStringExtra("value"));

        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        // A tap does not open MainActivity directly; the notification targets LoginActivity, which
        // passes the target on.
        assertEquals(LoginActivity.class.getName(), tapped.getComponent().getClassName());
        // awaitStarted replays the tapped intent on a new LoginActivity and returns the intent it
        // starts. Building MainActivity from that intent shows that the "dashboard" target puts
        // HomeFragment in R.id.content.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, awaitStarted(tapped, MainActivity.class)).setup().get();
        assertEquals("dashboard", main.getIntent().getStringExtra("target"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof HomeFragment);
    }

    /** A push with target chat opens that chat, read or not. */
    @Test
    public void pushWithTargetChatOpensThatChat() throws Exception {
        TestSupport.loginAs("partner@example.com", "partner123");
        // Every message of chat 9001 is marked read, so the test shows that the chat opens because
        // of its target and not because of unread messages.
        for (JsonElement message : api.find("chats", "id", "9001").getAsJsonArray("messages")) {
            message.getAsJsonObject().addProperty("read", true);
        }
        Intent main = awaitStarted(push("chat", "9001"), MainActivity.class);
        // ChatActivity is only asked for once MainActivity is set up with the forwarded intent, so
        // the next wait passes no launch intent.
        Robolectric.buildActivity(MainActivity.class, main).setup();

        Intent chat = awaitStarted(null, ChatActivity.class);
        assertEquals("9001", ((ChatResponse) chat.getSerializableExtra("chat_data")).getMessageID());
    }

    /** The mail asked for on the login screen carries a link that opens the new-password screen; the new password logs in. */
    @Test
    public void resetLinkSetsTheNewPasswordAndLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The reset starts from the forgot link on a login screen built with no extras.
        login.findViewById(R.id.forgot).performClick();
        CustomInputDialog ask = TestSupport.latestShowing(CustomInputDialog.class);
        ((EditText) ask.findViewById(R.id.edit_text_input)).setText("partner@example.com");
        ask.findViewById(R.id.txt_action_button).performClick();
        // The request reaches the stub asynchronously. Its stored ref and code are what the reset
        // link is built from.
        TestSupport.idleUntil(() -> api.list("password_resets").size() == 1);
        JsonObject reset = api.list("password_resets").get(0).getAsJsonObject();

        // The link is SITE, then "reset/", the ref, a slash and the code. Sent with the "deeplink"
        // target, it routes to ForgotPasswordActivity.
        String link = DeepLinkRoutes.SITE + "reset/" + reset.get("ref").getAsString() + "/" + reset.get("code").getAsString();
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class,
                awaitStarted(push("deeplink", link), ForgotPasswordActivity.class)).setup().get();
        assertEquals("Save", TestSupport.text(screen.getWindow().getDecorView(), R.id.pass_btn));
        ((SDEditText) screen.findViewById(R.id.new_password)).setText("secret789");
        screen.findViewById(R.id.login_button).performClick();
        // The wait checks the message too, not only that a CustomDialog is showing, so it passes
        // only once the success dialog appears.
        TestSupport.idleUntil(() -> TestSupport.latestShowing(CustomDialog.class) != null && "Your new password has been saved.".equals(TestSupport.text(TestSupport.latestShowing(CustomDialog.class), R.id.message)));
        TestSupport.latestShowing(CustomDialog.class).findViewById(R.id.ok_button).performClick();
        // Runs main-looper tasks due within one second after OK, which lets the start of
        // MainActivity that follows the dialog happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The "from" extra equals "login", the same value a normal login sets.
        assertEquals("login", awaitStarted(null, MainActivity.class).getStringExtra("from"));
        assertEquals("secret789", api.find("accounts", "id", "501").get("password").getAsString());
        assertTrue(Authentication.get().isUserTokenSet());
    }

    /** An activation link enables the account and shows the server's notice. */
    @Test
    public void activationLinkEnablesTheAccount() {
        // No login is done first: an activation link is handled on the login screen alone.
        Robolectric.buildActivity(LoginActivity.class, push("deeplink", DeepLinkRoutes.SITE + "activate/3f1c2a9e-504/a7c2e915")).setup();
        TestSupport.idleUntil(() -> TestSupport.latestShowing(CustomDialog.class) != null);

        assertEquals("Your account is active now.", TestSupport.text(TestSupport.latestShowing(CustomDialog.class), R.id.message));
        assertTrue(api.find("accounts", "id", "504").get("account_enabled").getAsBoolean());
    }

    /** A link the server did not issue is refused with its message; nothing opens. */
    @Test
    public void unknownLinkIsRefused() {
        // Same path as the activation test except for the last segment, so the stub refuses it.
        Robolectric.buildActivity(LoginActivity.class, push("deeplink", DeepLinkRoutes.SITE + "activate/3f1c2a9e-504/guessed")).setup();
        TestSupport.idleUntil(() -> TestSupport.latestShowing(CustomDialog.class) != null);

        assertEquals("Link not valid", TestSupport.text(TestSupport.latestShowing(CustomDialog.class), R.id.header));
        // A null next started activity shows that the refusal launched nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Account 504 stays disabled; the activation test shows that only the issued code enables
        // it.
        assertFalse(api.find("accounts", "id", "504").get("account_enabled").getAsBoolean());
    }

    /** A reservation link opens the reservations tab at its company, module and day, with the reservation's details. */
    @Test
    public void reservationLinkOpensTheReservationsDetails() throws Exception {
        TestSupport.loginAs("partner@example.com", "partner123");
        Intent next = awaitStarted(push("deeplink", DeepLinkRoutes.SITE + "reservation/101/9002"), MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        // The sheet is found by the "Dialog" tag and must also have a view, because it attaches to
        // the fragment manager before its view exists.
        TestSupport.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("Dialog") instanceof ReservationCommentBottomSheet
                && main.getSupportFragmentManager().findFragmentByTag("Dialog").getView() != null);
        Fragment sheet = main.getSupportFragmentManager().findFragmentByTag("Dialog");
        assertEquals("Regular guests.", TestSupport.text(sheet.requireView(), R.id.tv_partner_note));
        // The deep link also switches the bottom navigation to the reservations tab.
        assertEquals(R.id.navigation_reservations, ((BottomNavigationView) main.findViewById(R.id.navigationView)).getSelectedItemId());
    }

    /** Dashboard, payments, chat and employee links open the home tab, the invoices of the picked company, the unread chat and the employee link. */
    @Test
    public void linksOfTheOtherActionsOpenTheirScreens() throws Exception {
        TestSupport.loginAs("partner@example.com", "partner123");
        // The chat link runs through the login screen, like a tapped push, before the other links
        // are opened on the running MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                awaitStarted(push("deeplink", DeepLinkRoutes.SITE + "chat/b37e2c58-501/59d1f0a3"), MainActivity.class)).setup().get();
        assertEquals("9001", ((ChatResponse) awaitStarted(null, ChatActivity.class).getSerializableExtra("chat_data")).getMessageID());

        // Moving to the reviews tab first means the dashboard link has to put HomeFragment back in
        // R.id.content; without this step the check could pass because HomeFragment was already
        // shown.
        main.findViewById(R.id.navigation_reviews).performClick();
        // DeepLinkHandler.open is called on the running MainActivity, so these links skip the
        // login screen.
        DeepLinkHandler.open(main, DeepLinkRoutes.SITE + "dashboard/8d41c07b-501/e2b95f1c");
        TestSupport.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof HomeFragment);

        DeepLinkHandler.open(main, DeepLinkRoutes.SITE + "payments/1f6a93d2-501/7c04ab8e");
        // The payments link asks for a company first; answering the picker is what lets
        // InvoiceActivity start with the "deeplink" flag set.
        TestSupport.answerCompanyPicker(main, TestSupport.HAVEN);
        assertTrue(awaitStarted(null, InvoiceActivity.class).getBooleanExtra("deeplink", false));

        DeepLinkHandler.open(main, DeepLinkRoutes.SITE + "authenticate/c9a05e16-503/04be7d92");
        // The authenticate link ends in ScannerActivity, with the employee code in its "code"
        // extra.
        assertEquals("JOIN-HAVEN-101", awaitStarted(null, ScannerActivity.class).getStringExtra("code"));
    }

    /** The intent a tapped push notification opens: the login screen with target and value. */
    private static Intent push(String target, String value) {
        // Uses PushNotificationService's key constants instead of literal names, so the extras
        // follow that service.
        return new Intent(TestSupport.context(), LoginActivity.class)
                .putExtra(PushNotificationService.TARGET_KEY, target)
                .putExtra(PushNotificationService.VALUE_KEY, value);
    }

    /** Starts the login screen with the intent (when given); the intent of the activity that the app then starts. */
    private static Intent awaitStarted(Intent launch, Class<? extends Activity> activity) {
        // A null launch starts nothing and only waits, for a start that an earlier step already
        // caused.
        if (launch != null) Robolectric.buildActivity(LoginActivity.class, launch).setup();
        // Returns the intent of the next recorded start of the given activity, as found by
        // TestSupport.
        return TestSupport.awaitStarted(activity);
    }
}
