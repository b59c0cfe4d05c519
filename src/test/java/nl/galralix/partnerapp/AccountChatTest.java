/*
 * Robolectric tests that drive the profile, change password, activation and chat screens through
 * their views. They check both what each screen shows and what the PartnerApiStub stored. Each
 * screen is opened the way the app opens it: a menu row is clicked, the started intent is awaited,
 * and that intent is built into a running activity. Results go back to the menu through
 * TestSupport.returnResult, the way the system delivers them. The nested Gallery provider answers
 * a gallery pick with a temporary PNG file.
 */
package nl.galralix.partnerapp;

import static nl.galralix.partnerapp.TestSupport.awaitStarted;
import static nl.galralix.partnerapp.TestSupport.latest;
import static nl.galralix.partnerapp.TestSupport.started;
import static nl.galralix.partnerapp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCropActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Calendar;

import javax.imageio.ImageIO;

import nl.galralix.partnerapp.activity.ActivationPollingActivity;
import nl.galralix.partnerapp.activity.ChangePasswordActivity;
import nl.galralix.partnerapp.activity.ChatActivity;
import nl.galralix.partnerapp.activity.MainActivity;
import nl.galralix.partnerapp.activity.ProfileActivity;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.dialog.CustomInputDialog;
import nl.galralix.partnerapp.dialog.SelectPhotoBottomDialog;
import nl.galralix.partnerapp.stub.PartnerApiStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Profile with avatar, change password, activation and the chat with the account manager, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountChatTest {

    /**
     * Started before each test and stopped after it, so changes to its records stay within one
     * test.
     */
    private PartnerApiStub api;
    /**
     * Set by openFromMenu and read by returnToMenu, which hands the result to this menu together
     * with the intent that started the screen.
     */
    private MainActivity main;
    private Intent opened;

    @Before
    public void startApi() {
        TestSupport.freshApp();
        api = PartnerApiStub.startForApp();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /** A picked picture is cropped and uploaded, an address in use refused, a new one saved; the menu then sends the account, no longer enabled, to the activation screen. */
    @Test
    public void profileUploadsTheAvatarAndANewAddressAsksForActivation() throws Exception {
        // Logs in as the account whose record "501" the assertions below read.
        TestSupport.logInWithTexts("partner@example.com", "partner123");
        ProfileActivity profile = openFromMenu("personal_details", ProfileActivity.class);

        profile.findViewById(R.id.profile_icon).performClick();
        // Idling the main looper lets the dialog fragment be added, so findFragmentByTag can find
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        ((SelectPhotoBottomDialog) profile.getSupportFragmentManager().findFragmentByTag("Dialog")).requireView().findViewById(R.id.choose_gallery).performClick();
        // The provider is registered under the authority that the picked uri names, before the
        // result is delivered.
        Robolectric.buildContentProvider(Gallery.class).create("gallery.test");
        Gallery.picture = File.createTempFile("picked", ".png");
        // The provider reports a real 300 by 200 PNG written with ImageIO, so the cropper gets a
        // readable image.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", Gallery.picture);
        // The chooser intent is answered with RESULT_OK and the gallery uri, as the system would
        // do after a pick.
        shadowOf(profile).receiveResult(awaitStarted(Intent.ACTION_CHOOSER), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.test/images/1")));
        Intent crop = awaitStarted(UCropActivity.class.getName());
        // The crop intent the profile started runs as a real UCropActivity, and its result is
        // handed back to the profile.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        TestSupport.returnResult(profile, crop, cropper);
        // Waits until the upload has stored an avatar; the link must start with the account's
        // avatar path followed by IMG_.
        TestSupport.idleUntil(() -> !account("501").get("avatar").isJsonNull());
        assertTrue(account("501").get("avatar").getAsString().startsWith("https://images.example.com/avatars/501/IMG_"));

        // an address in use is refused; Save works again for the corrected one
        ((EditText) profile.findViewById(R.id.email)).setText("employee@example.com");
        profile.findViewById(R.id.save).performClick();
        TestSupport.idleUntil(() -> TestSupport.latestShowing(CustomDialog.class) != null);
        // The refusal dialog carries the OK label. After it is dismissed, Save must be enabled
        // again for a second try.
        assertEquals("OK", text(latest(CustomDialog.class), R.id.ok_button));
        latest(CustomDialog.class).findViewById(R.id.ok_button).performClick();
        assertTrue(profile.findViewById(R.id.save).isEnabled());

        ((EditText) profile.findViewById(R.id.email)).setText("paula@example.com");
        profile.findViewById(R.id.save).performClick();
        // A saved address closes the profile, whose result then reaches the menu.
        TestSupport.idleUntil(profile::isFinishing);
        CustomDialog notice = returnToMenu(profile);

        assertEquals("We have sent a confirmation link to paula@example.com.", text(notice, R.id.message));
        // The new address left the account disabled on the server, so OK must lead to the
        // activation screen with shouldDismissActivity set.
        assertFalse(account("501").get("account_enabled").getAsBoolean());
        notice.findViewById(R.id.ok_button).performClick();
        assertTrue(awaitStarted(ActivationPollingActivity.class.getName()).getBooleanExtra("shouldDismissActivity", false));
    }

    /** A birth date picked where none was stored is saved; the picker then opens on that day, a 31st before a shorter month. */
    @Test
    public void pickedBirthDateIsSavedAndThePickerOpensOnIt() throws Exception {
        // JSON null for birth_date means the profile starts with no stored date.
        account("501").add("birth_date", JsonNull.INSTANCE);
        TestSupport.logInWithTexts("partner@example.com", "partner123");
        ProfileActivity profile = openFromMenu("personal_details", ProfileActivity.class);
        profile.findViewById(R.id.birth_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.AUGUST is 7, because Calendar counts months from 0.
        picker.updateDate(1990, Calendar.AUGUST, 31);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        profile.findViewById(R.id.save).performClick();
        TestSupport.idleUntil(profile::isFinishing);
        // The server stores the date in ISO form with months counted from 1, so August is 08.
        assertEquals("1990-08-31", account("501").get("birth_date").getAsString());

        returnToMenu(profile).dismiss();
        openFromMenu("personal_details", ProfileActivity.class).findViewById(R.id.birth_date).performClick();
        DatePicker shown = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        // The reopened picker must show month index 7 and day 31. A date rolled past August would
        // read "1990 8 1" instead.
        assertEquals("1990 7 31", shown.getYear() + " " + shown.getMonth() + " " + shown.getDayOfMonth());
    }

    /** A profile closed before the account arrives lets the answer, avatar included, go; an open one shows it. */
    @Test
    public void profileClosedBeforeTheAccountArrives() throws Exception {
        TestSupport.logInWithTexts("partner@example.com", "partner123");
        // The account gets an avatar served from the API's own URL and a new name, so its answer
        // has content to show.
        account("501").addProperty("avatar", api.url() + "avatars/501.png");
        account("501").addProperty("name", "Paula de Vries-Smit");
        TestSupport.closeBeforeTheAnswer(api, ProfileActivity.class);

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // A second, open profile must show the updated name before the test settles.
        TestSupport.idleUntil(() -> "Paula de Vries-Smit".equals(((TextView) profile.findViewById(R.id.user_name)).getText().toString()));
        TestSupport.settle();
    }

    /** The current and the new password are sent; the menu shows the server's notice. */
    @Test
    public void changedPasswordIsStoredAndTheMenuShowsTheNotice() throws Exception {
        TestSupport.logInWithTexts("partner@example.com", "partner123");
        ChangePasswordActivity screen = openFromMenu("change_password", ChangePasswordActivity.class);

        // The current password matches the account, and the new password is repeated exactly.
        changePassword(screen, "partner123", "secret456", "secret456");
        TestSupport.idleUntil(screen::isFinishing);

        assertEquals("Your new password has been saved.", text(returnToMenu(screen), R.id.message));
        // The stored password is read straight from the account record.
        assertEquals("secret456", account("501").get("password").getAsString());
    }

    /** A wrong current password shows the server's message and changes nothing. */
    @Test
    public void wrongCurrentPasswordShowsTheServersMessage() throws Exception {
        TestSupport.logInWithTexts("partner@example.com", "partner123");
        // Built directly, without the menu, because only the screen's own dialog and state are
        // checked.
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();

        changePassword(screen, "partner999", "secret456", "secret456");
        TestSupport.idleUntil(() -> latest(CustomDialog.class) != null);

        assertEquals("Your current password is not correct.", text(latest(CustomDialog.class), R.id.message));
        assertEquals("OK", text(latest(CustomDialog.class), R.id.ok_button));
        // The screen stays open and the stored password keeps its old value.
        assertFalse(screen.isFinishing());
        assertEquals("partner123", account("501").get("password").getAsString());
    }

    /** New passwords that differ are refused on the screen; nothing is sent. */
    @Test
    public void differingNewPasswordsAreRefusedBeforeSending() throws Exception {
        TestSupport.logInWithTexts("partner@example.com", "partner123");
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();

        // The repeated password differs from the new one only in its last character.
        changePassword(screen, "partner123", "secret456", "secret457");
        TestSupport.settle();

        assertEquals("The passwords do not match", ((TextInputLayout) screen.findViewById(R.id.confirm_pass_input)).getError().toString());
        // The progress bar is hidden and the stored password is unchanged.
        assertEquals(View.GONE, screen.findViewById(R.id.progressbar).getVisibility());
        assertEquals("partner123", account("501").get("password").getAsString());
    }

    /** The waiting screen sends the activation mail again, and goes on to the main screen once the account is enabled. */
    @Test
    public void activationScreenResendsTheMailAndGoesOnOnceEnabled() throws Exception {
        TestSupport.logInWithTexts("inactive@example.com", "inactive123");
        ActivationPollingActivity waiting = Robolectric.buildActivity(ActivationPollingActivity.class).setup().get();

        waiting.findViewById(R.id.activate_account).performClick();
        CustomInputDialog ask = latest(CustomInputDialog.class);
        ((EditText) ask.findViewById(R.id.edit_text_input)).setText("inactive@example.com");
        ask.findViewById(R.id.txt_action_button).performClick();
        TestSupport.idleUntil(() -> latest(CustomDialog.class) != null);
        assertEquals("We have sent a confirmation link to inactive@example.com.", text(latest(CustomDialog.class), R.id.message));
        // After the resend, the API holds exactly two activation records.
        assertEquals(2, api.list("activations").size());

        // the link of the mail is followed (in a browser): the next check finds the account enabled
        account("504").addProperty("account_enabled", true);
        // Advancing the main looper by 5 seconds lets the screen's delayed check run and find the
        // account enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("login", awaitStarted(MainActivity.class.getName()).getStringExtra("from"));
    }

    /** The main screen opens the chat with the unread message, once; a reply is kept and handed on to WhatsApp. */
    @Test
    public void unreadMessageOpensTheChatOnceAndTheReplyIsKept() throws Exception {
        TestSupport.logInWithTexts("partner@example.com", "partner123");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The chat is built from the intent MainActivity started, so it receives the same extras.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, awaitStarted(ChatActivity.class.getName())).setup().get();

        assertEquals("Anna Visser", ((TextView) chat.findViewById(R.id.sender_name)).getText().toString());
        // The chat's message list must hold exactly 2 items.
        assertEquals(2, ((RecyclerView) chat.findViewById(R.id.message_recycler_view)).getAdapter().getItemCount());
        ((EditText) chat.findViewById(R.id.message_editText)).setText("Thanks, see you");
        chat.findViewById(R.id.send_button).performClick();
        // Waits until the reply is stored as the first response of chat 9001.
        TestSupport.idleUntil(() -> api.find("chats", "id", "9001").getAsJsonArray("responses").size() == 1);
        assertEquals("Thanks, see you", api.find("chats", "id", "9001").getAsJsonArray("responses").get(0).getAsJsonObject().get("text").getAsString());
        // The reply reaches WhatsApp URL-encoded: "Thanks, see you" becomes
        // "Thanks%2C%20see%20you", with the comma as %2C and each space as %20.
        assertEquals("https://api.whatsapp.com/send?phone=+31612345678&text=Thanks%2C%20see%20you", awaitStarted(Intent.ACTION_VIEW).getDataString());

        // A second MainActivity must not start the chat again, because the message has already
        // been opened.
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.settle();
        assertNull(started(ChatActivity.class.getName()));
    }

    /** The main screen's menu tab and a click on the row; the screen it starts, running. */
    private <T extends Activity> T openFromMenu(String row, Class<T> screen) {
        main = TestSupport.openMenuRow(row);
        opened = awaitStarted(screen);
        // setup runs the lifecycle through resume and makes the activity visible, so the returned
        // screen is running.
        return Robolectric.buildActivity(screen, opened).setup().get();
    }

    /** Hands the finished screen's result to the menu, as the system does; the dialog the menu shows. */
    private CustomDialog returnToMenu(Activity screen) {
        TestSupport.returnResult(main, opened, screen);
        return latest(CustomDialog.class);
    }

    /**
     * Fills the three password fields and clicks the button; any check of the pair is left to the
     * screen.
     */
    private static void changePassword(ChangePasswordActivity screen, String current, String next, String repeated) {
        ((EditText) screen.findViewById(R.id.old_password)).setText(current);
        ((EditText) screen.findViewById(R.id.new_password)).setText(next);
        ((EditText) screen.findViewById(R.id.confirm_password)).setText(repeated);
        screen.findViewById(R.id.pass_btn).performClick();
    }

    private JsonObject account(String id) {
        // Returns the API's own record, so properties added to it in a test show up in later
        // answers.
        return api.find("accounts", "id", id);
    }

    /** The phone's media store, as far as a picture picked in the gallery needs it: the picture's file. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before the pick result is delivered; every query answers with this file.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A single row whose DATA column holds the file path of the picture.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picture.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as a PNG.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Insert, delete and update change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
