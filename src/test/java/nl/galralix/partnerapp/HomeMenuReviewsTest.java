/*
 * Robolectric tests that drive real activities and fragments against the API that PartnerApiStub
 * serves. Before each test the app is reset, the API is started and a login runs; after each test
 * the API is stopped. The tests check screen texts, then check what the API recorded through
 * api.find, and query Realm directly for data kept there. Every assertion that follows a network
 * call is preceded by TestSupport.idleUntil with the condition that the answer should bring about.
 */
package nl.galralix.partnerapp;

import static nl.galralix.partnerapp.TestSupport.awaitStarted;
import static nl.galralix.partnerapp.TestSupport.latest;
import static nl.galralix.partnerapp.TestSupport.started;
import static nl.galralix.partnerapp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import io.realm.Realm;

import nl.galralix.partnerapp.activity.MainActivity;
import nl.galralix.partnerapp.activity.NewReviewActivity;
import nl.galralix.partnerapp.activity.PushNotificationsActivity;
import nl.galralix.partnerapp.dialog.CustomInputDialog;
import nl.galralix.partnerapp.fragments.MoreFragment;
import nl.galralix.partnerapp.fragments.ReviewFragment;
import nl.galralix.partnerapp.helpers.SharedPreferencesHelper;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.ItemModel;
import nl.galralix.partnerapp.stub.PartnerApiStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Home dashboard, push opt-in, reviews with pending reviews, and the menu's language and API environment, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuReviewsTest {

    private PartnerApiStub api;

    @Before
    public void startApi() throws Exception {
        // Order matters: the app is reset before the API starts, and the login runs last against
        // the freshly started API.
        TestSupport.freshApp();
        api = PartnerApiStub.startForApp();
        TestSupport.logInWithTexts("partner@example.com", "partner123");
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /** The dashboard rows show what the stand-in counts (reviews: all, badge: pending) and are kept in Realm; a row opens the tab its action names. */
    @Test
    public void homeShowsTheDashboardCountsAndKeepsThemInRealm() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView rows = main.findViewById(R.id.list);
        // Three rows are awaited, and the reviews row is the third one, at index 2.
        TestSupport.idleUntil(() -> rows.getChildCount() == 3);

        View reviews = rows.getChildAt(2);
        assertEquals("Reviews", text(reviews, R.id.scanned_seven_text));
        assertEquals("7", text(reviews, R.id.txt_value));
        assertEquals("2", text(reviews, R.id.txt_badge));
        // The first row's badge container is GONE, not merely empty.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.badge_linear).getVisibility());
        // The rows reach Realm asynchronously, so their count is awaited instead of being read
        // once.
        TestSupport.idleUntil(() -> Realm.getDefaultInstance().where(ItemModel.class).findAll().size() == 3);

        // performItemClick with position 2 and id 2 runs the list's click listener the way a tap
        // on the reviews row would.
        rows.performItemClick(reviews, 2, 2);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ReviewFragment);
    }

    /** The home tab asks once; yes stores the choice and registers the push token (after the system's permission). */
    @Test
    public void pushOptInIsAskedOnceAndRegistersTheToken() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // started returns the intent the app launched for that class, or null when there is none;
        // the first start of MainActivity must have launched the opt-in screen.
        Intent ask = started(PushNotificationsActivity.class);
        assertNotNull(ask);
        PushNotificationsActivity optIn = Robolectric.buildActivity(PushNotificationsActivity.class, ask).setup().get();
        assertEquals("Allow notifications", text(optIn.getWindow().getDecorView(), R.id.allow_button));
        String deviceId = SharedPreferencesHelper.get(SharedPreferencesHelper.DEVICE_ID_KEY, optIn);
        // push_token is removed from the device record, so the later wait for has("push_token")
        // proves that this click sent the token.
        api.find("devices", "id", deviceId).remove("push_token");

        optIn.findViewById(R.id.allow_button).performClick();
        // Robolectric records the permission request instead of showing a system dialog. Answering
        // it by hand with PERMISSION_GRANTED continues as if the user had allowed it.
        ShadowActivity.PermissionsRequest request = shadowOf(optIn).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        optIn.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        TestSupport.idleUntil(() -> api.find("devices", "id", deviceId).has("push_token"));
        // The expected token is the one FirebaseMessaging gives in the test, compared with what
        // the API stored for this device.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertEquals(token, api.find("devices", "id", deviceId).get("push_token").getAsString());
        assertTrue(SharedPreferencesHelper.getBoolean(SharedPreferencesHelper.ALLOWED_PUSH_NOTIFICATIONS_KEY, optIn));
        assertTrue(optIn.isFinishing());

        // A second start of MainActivity, after the choice is stored, must not launch the opt-in
        // again; settle runs before the check so that a late start would still be seen.
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.settle();
        assertNull(started(PushNotificationsActivity.class));
    }

    /** The reviews tab lists both pages; the pending ones open NewReviewActivity, where one is answered and one removed; the result reloads the list and clears the badge. */
    @Test
    public void pendingReviewsAreAnsweredOrRemovedAndTheListReloads() {
        // The pending_review flag is saved before MainActivity starts, and the badge is checked
        // right after setup.
        Utils.save("pending_review", "true", TestSupport.context());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        BottomNavigationView tabs = main.findViewById(R.id.navigationView);
        assertNotNull(tabs.getBadge(R.id.navigation_reviews));
        main.findViewById(R.id.navigation_reviews).performClick();
        RecyclerView list = main.findViewById(R.id.recycler);
        // Seven items across both pages are awaited before the count text is checked.
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);
        assertEquals("7", text(main.getWindow().getDecorView(), R.id.num_reviews));

        // awaitStarted waits for the intent that the reviews tab launches for pending reviews. The
        // main activity is then paused, as the system would pause it when another screen comes on
        // top.
        Intent pending = awaitStarted(NewReviewActivity.class);
        controller.pause();
        NewReviewActivity screen = Robolectric.buildActivity(NewReviewActivity.class, pending).setup().get();
        assertEquals("Too busy on a Sunday.", text(screen.getWindow().getDecorView(), R.id.text_msg));
        ((EditText) screen.findViewById(R.id.response)).setText("Sorry, Sundays are busy.");
        screen.findViewById(R.id.answer_button).performClick();
        // After an answer the screen shows the next pending review, recognised by its opening
        // words.
        TestSupport.idleUntil(() -> text(screen.getWindow().getDecorView(), R.id.text_msg).startsWith("Good food"));
        assertFalse(api.find("reviews", "id", "7005").get("pending").getAsBoolean());
        assertEquals("Sorry, Sundays are busy.", api.find("reviews", "id", "7005").get("response").getAsString());

        // Deleting the second pending review removes review 7002 from the API and finishes the
        // screen with result code 13009.
        screen.findViewById(R.id.delete_button).performClick();
        TestSupport.idleUntil(screen::isFinishing);
        assertNull(api.find("reviews", "id", "7002"));
        assertEquals(13009, shadowOf(screen).getResultCode());

        // Back on the list, as the system returns: the result, then the resume; one list of 6 rows.
        shadowOf(main).receiveResult(pending, 13009, null);
        controller.resume();
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 6);
        // The second count after settling shows that the list stays at 6 once all pending work has
        // run.
        TestSupport.settle();
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("6", text(main.getWindow().getDecorView(), R.id.num_reviews));
        // With no pending reviews left, the badge is removed, so getBadge returns null.
        assertNull(tabs.getBadge(R.id.navigation_reviews));
    }

    /** Choosing a locale in the menu loads its texts, which the tabs then show, and saves it on the account. */
    @Test
    public void choosingALanguageShowsItsTextsAndSavesItOnTheAccount() {
        MoreFragment menu = loadedMenu();
        ExpandableListView rows = menu.requireView().findViewById(R.id.expand_list);
        // getChildView builds the third child of group 0, the language row, without a click; its
        // nested list holds the locales.
        View language = rows.getExpandableListAdapter().getChildView(0, 2, false, null, rows);
        ListView locales = language.findViewById(R.id.list);
        // The first locale in that nested list is labelled Nederlands.
        assertEquals("Nederlands", text(locales.getAdapter().getView(0, null, locales), R.id.text));

        // Tapping the first locale loads its texts, saves it on the account and stores it locally;
        // each effect is awaited or read on its own below.
        locales.performItemClick(locales.getAdapter().getView(0, null, locales), 0, 0);
        BottomNavigationView tabs = menu.requireActivity().findViewById(R.id.navigationView);
        // The reviews tab title changing to the Dutch text shows that the new translations reached
        // the navigation menu.
        TestSupport.idleUntil(() -> "Beoordelingen".contentEquals(tabs.getMenu().findItem(R.id.navigation_reviews).getTitle()));
        TestSupport.idleUntil(() -> "nl-NL".equals(api.find("accounts", "email", "partner@example.com").get("locale").getAsString()));
        assertEquals("nl-NL", Utils.getSaved("language", TestSupport.context()));
        // the language row shows the chosen one
        TestSupport.idleUntil(() -> "Nederlands".equals(text(rows.getExpandableListAdapter().getChildView(0, 2, false, null, rows), R.id.item_child)));
    }

    /** The admin row sets the API environment, and cancelling sets it back to live. */
    @Test
    public void adminSetsAndClearsTheApiEnvironment() {
        MoreFragment menu = loadedMenu();
        // clickedItem is called directly with the row key and title, so no list tap is needed to
        // open the input dialog.
        menu.clickedItem("admin", "Admin");
        CustomInputDialog dialog = latest(CustomInputDialog.class);
        ((EditText) dialog.findViewById(R.id.edit_text_input)).setText("staging");
        // The action button stores the typed name under API_ENV_KEY.
        dialog.findViewById(R.id.txt_action_button).performClick();
        assertEquals("staging", SharedPreferencesHelper.get(SharedPreferencesHelper.API_ENV_KEY, TestSupport.context()));

        menu.clickedItem("admin", "Admin");
        // After cancelling, the check goes through Utils.getEnvironmentName rather than the raw
        // preference, and it must report live.
        latest(CustomInputDialog.class).findViewById(R.id.txt_cancel_button).performClick();
        assertEquals("live", Utils.getEnvironmentName(TestSupport.context()));
    }

    /** The menu tab, once its rows are listed. */
    private static MoreFragment loadedMenu() {
        // The adapter is awaited below because it may not be set yet when openMenu returns.
        MoreFragment menu = TestSupport.openMenu();
        ExpandableListView rows = menu.requireView().findViewById(R.id.expand_list);
        TestSupport.idleUntil(() -> rows.getExpandableListAdapter() != null);
        return menu;
    }
}
