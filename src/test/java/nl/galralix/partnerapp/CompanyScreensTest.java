/*
 * Drives each company screen reached from the main menu under Robolectric, with PartnerApiStub
 * started before every test after a fresh app, a partner logged in, and the stub stopped after the
 * test. Most tests open a screen through openFromMenu, which keeps the menu activity and the
 * intent it launched in the main and opened fields. returnToMenu later uses them to hand the
 * finished screen's result back to that menu and read the dialog it shows. Each test acts through
 * the real views and waits on a condition rather than a fixed delay. It then checks both the views
 * and the records PartnerApiStub holds.
 */
package nl.galralix.partnerapp;

import static nl.galralix.partnerapp.TestSupport.HAVEN;
import static nl.galralix.partnerapp.TestSupport.SAUNA;
import static nl.galralix.partnerapp.TestSupport.awaitStarted;
import static nl.galralix.partnerapp.TestSupport.latest;
import static nl.galralix.partnerapp.TestSupport.sheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;

import nl.galralix.partnerapp.activity.AboutActivity;
import nl.galralix.partnerapp.activity.ContactActivity;
import nl.galralix.partnerapp.activity.DealActivity;
import nl.galralix.partnerapp.activity.MainActivity;
import nl.galralix.partnerapp.activity.OpeningTimesActivity;
import nl.galralix.partnerapp.activity.PhotoActivity;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.dialog.SelectPhotoBottomDialog;
import nl.galralix.partnerapp.fragments.ContactBottomSheetFragment;
import nl.galralix.partnerapp.fragments.PhotoBottomSheetFragment;
import nl.galralix.partnerapp.fragments.SetTimeBottomSheetFragment;
import nl.galralix.partnerapp.stub.PartnerApiStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The company screens of the menu: request a deal, about text, photos, opening times and contact, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CompanyScreensTest {

    /**
     * A new instance per test from startApi, stopped in stopApi; the assertions read what the app
     * sent through its find and list.
     */
    private PartnerApiStub api;
    /**
     * Set only by openFromMenu, so returnToMenu works only after openFromMenu has run in the same
     * test.
     */
    private MainActivity main;
    /**
     * The intent the menu launched, captured in openFromMenu and used both to build the screen and
     * to route its result back.
     */
    private Intent opened;

    @Before
    public void startApi() throws Exception {
        TestSupport.freshApp();
        // The stub is started after the app is reset and before the login, because the login goes
        // through the app to the API.
        api = PartnerApiStub.startForApp();
        TestSupport.logInWithTexts("partner@example.com", "partner123");
    }

    @After
    public void stopApi() {
        // Runs after every test, failed ones included, so each test's startForApp gets its own
        // stub.
        api.stop();
    }

    /** The menu's request-a-deal row; the request is stored and the menu shows its dialog. */
    @Test
    public void dealRequestIsStoredAndTheMenuConfirmsIt() {
        // Opened through the menu, so the screen's intent carries the company the picker was
        // answered with, HAVEN.
        DealActivity deal = openFromMenu("request_deal", DealActivity.class);
        ((EditText) deal.findViewById(R.id.deal_msg)).setText("Lunch for two with a glass of wine");
        deal.findViewById(R.id.send).performClick();
        // Sending is asynchronous; the screen finishing itself is the sign the request is done, so
        // the stub is read only after it.
        TestSupport.idleUntil(deal::isFinishing);

        // The request is looked up under company 101, the id the HAVEN pick gives the screen.
        JsonObject stored = api.find("deal_requests", "company", "101");
        assertEquals("Lunch for two with a glass of wine", stored.get("description").getAsString());
        // The screen reports its outcome through its result code; returnToMenu passes that result
        // to the menu, which answers with the dialog checked next.
        assertEquals(130, shadowOf(deal).getResultCode());
        assertEquals("Request sent", text(returnToMenu(deal).findViewById(R.id.header)));
    }

    @Test
    public void emptyDealRequestIsRefusedBeforeSending() {
        // Built directly with HAVEN in its intent instead of through the menu, so main and opened
        // stay unset and returnToMenu cannot be used here.
        DealActivity deal = Robolectric.buildActivity(DealActivity.class, withCompany(DealActivity.class)).setup().get();
        deal.findViewById(R.id.send).performClick();
        // settle is enough because the refusal comes from a check on the screen itself, with no
        // reply to wait for.
        TestSupport.settle();

        assertEquals("No description", text(latest(CustomDialog.class).findViewById(R.id.header)));
        assertFalse(deal.isFinishing());
        // No stored request shows the empty text was stopped before any call reached the API.
        assertEquals(0, api.list("deal_requests").size());
        // The title bar's back tap must still report success while the refusal dialog is up.
        assertTrue(TestSupport.tapTitleBack(deal));
    }

    /** The about text is loaded; changed to a company without one, the field empties and the text typed is saved for it; the menu thanks for it. */
    @Test
    public void aboutTextIsLoadedAndSaved() {
        AboutActivity about = openFromMenu("about_company", AboutActivity.class);
        EditText description = about.findViewById(R.id.deal_msg);
        // The field is compared trimmed and without the paragraph tags the stored value has
        // (checked below).
        TestSupport.idleUntil(() -> description.getText().toString().trim().equals("Fish and seasonal dishes in the old harbour."));

        // The exit view acts as this screen's change-company button; the picker is answered with
        // SAUNA, which the assertions tie to company 102.
        about.findViewById(R.id.exit).performClick();
        TestSupport.answerCompanyPicker(about, SAUNA);
        // An empty field shows the old company's text is cleared when the newly picked company has
        // none.
        TestSupport.idleUntil(() -> description.getText().length() == 0);
        description.setText("Sauna, steam bath and a quiet garden.");
        about.findViewById(R.id.send).performClick();
        TestSupport.idleUntil(about::isFinishing);

        assertEquals("Sauna, steam bath and a quiet garden.", api.find("about_texts", "company", "102").get("description").getAsString());
        // Company 101's text is still the original, so the save went only to the newly picked
        // company.
        assertEquals("<p>Fish and seasonal dishes in the old harbour.</p>", api.find("about_texts", "company", "101").get("description").getAsString());
        assertEquals("Your description has been sent and will be checked.", text(returnToMenu(about).findViewById(R.id.message)));
        // A second screen is built from the same opened intent after the first has finished, and
        // its back tap must still work.
        assertTrue(TestSupport.tapTitleBack(Robolectric.buildActivity(AboutActivity.class, opened).setup().get()));
    }

    /** The company's photos are listed; one picked in the gallery is uploaded and shown. */
    @Test
    public void photosAreListedAndAPickedPhotoIsAdded() {
        PhotoActivity photos = openFromMenu("add_photos", PhotoActivity.class);
        RecyclerView grid = photos.findViewById(R.id.grid_view);
        // The stub starts with two images for company 101; the grid's item count is the sign that
        // loading has finished.
        TestSupport.idleUntil(() -> grid.getAdapter().getItemCount() == 2);

        photos.findViewById(R.id.fab).performClick();
        // Idling the main looper lets the bottom sheet fragment be committed before sheet looks it
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        sheet(photos, SelectPhotoBottomDialog.class).requireView().findViewById(R.id.choose_gallery).performClick();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The shadow content resolver serves these bytes for the URI, so the app can read the
        // picked image when it uploads it.
        shadowOf(photos.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2}));
        // The result is delivered against the chooser intent the gallery option started, as if the
        // user had picked the URI there.
        shadowOf(photos).receiveResult(awaitStarted(Intent.ACTION_CHOOSER), Activity.RESULT_OK, new Intent().setData(picked));

        TestSupport.idleUntil(() -> grid.getAdapter().getItemCount() == 3);
        assertEquals(3, imagesOf("101"));
        // The empty-state view must be hidden once the list has items.
        assertEquals(View.GONE, photos.findViewById(R.id.linear_empty).getVisibility());
    }

    @Test
    public void deletedPhotoLeavesTheList() {
        PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, withCompany(PhotoActivity.class)).setup().get();
        RecyclerView grid = photos.findViewById(R.id.grid_view);
        TestSupport.idleUntil(() -> grid.getAdapter().getItemCount() == 2);

        // A click on the first cell opens the photo's sheet; its delete asks for confirmation in a
        // CustomDialog, accepted with ok_button.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sheet(photos, PhotoBottomSheetFragment.class).requireView().findViewById(R.id.delete).performClick();
        latest(CustomDialog.class).findViewById(R.id.ok_button).performClick();

        TestSupport.idleUntil(() -> grid.getAdapter().getItemCount() == 1);
        // The first cell is expected to be image 3001, so after the delete the stub no longer
        // finds it.
        assertNull(api.find("images", "id", "3001"));
        assertEquals(1, imagesOf("101"));
    }

    /** The week is listed; a day opened in the sheet gets new hours in quarter steps, which the list then shows. */
    @Test
    public void openingHoursOfADayAreSavedAndListed() {
        OpeningTimesActivity times = openFromMenu("opening_hours", OpeningTimesActivity.class);
        RecyclerView week = times.findViewById(R.id.list);
        // Seven rows, one per weekday, with row 0 being Monday, as the sheet title checked below
        // shows.
        TestSupport.idleUntil(() -> week.getAdapter().getItemCount() == 7);
        assertEquals("Closed", text(week.getChildAt(0).findViewById(R.id.time)));
        // getChildAt counts laid-out child views, not adapter positions, so rows 0 and 1 are
        // Monday and Tuesday only while the list sits at its top.
        assertEquals("12:00 - 22:00", text(week.getChildAt(1).findViewById(R.id.time)));

        week.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = sheet(times, SetTimeBottomSheetFragment.class).requireView();
        assertEquals("Monday", text(sheet.findViewById(R.id.title)));
        // The open button sets the day to open; the two pickers then give its opening and closing
        // time.
        sheet.findViewById(R.id.open_button).performClick();
        // Both minutes, 30 and 45, fall on quarter hours, so the same 11:30 and 21:45 are expected
        // back in the list and in the stored record.
        setTime(sheet.findViewById(R.id.dialog_start_time_timePicker), 11, 30);
        setTime(sheet.findViewById(R.id.dialog_stop_time_timePicker), 21, 45);
        sheet.findViewById(R.id.send).performClick();

        TestSupport.idleUntil(() -> "11:30 - 21:45".equals(text(week.getChildAt(0).findViewById(R.id.time))));
        // The stored hours hold one object per lowercase day name, each with a status and HH:mm
        // times.
        JsonObject monday = api.find("opening_hours", "company", "101").getAsJsonObject("monday");
        assertEquals("open", monday.get("status").getAsString());
        assertEquals("11:30", monday.get("opening_time").getAsString());
        assertEquals("21:45", monday.get("closing_time").getAsString());
    }

    /** The contacts are shown; a contact opens the sheet with its numbers and address. */
    @Test
    public void contactsAreShownAndOpenTheirSheet() {
        ContactActivity contact = openFromMenu("contact", ContactActivity.class);
        // The container turning visible is used as the sign that the contact info has arrived.
        TestSupport.idleUntil(() -> contact.findViewById(R.id.ll_contact_info_container).getVisibility() == View.VISIBLE);
        assertEquals("Anna Visser", text(contact.findViewById(R.id.account_name)));
        assertEquals("020 123 4568", text(contact.findViewById(R.id.planning_phone)));

        contact.findViewById(R.id.user_details).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ContactBottomSheetFragment sheet = sheet(contact, ContactBottomSheetFragment.class);
        // The sheet gets the numbers as arguments in international form, while the screen shows
        // the local form checked above.
        assertEquals("+31201234567", sheet.requireArguments().getString("phone"));
        assertEquals("+31612345678", sheet.requireArguments().getString("whatsapp"));
        assertEquals("Call", text(sheet.requireView().findViewById(R.id.call_label)));
        assertTrue(TestSupport.tapTitleBack(contact));
    }

    /** Rotated, each company screen keeps the company its opener handed it, and its change button still opens the picker. */
    @Test
    public void rotatedScreensStillChangeTheCompany() {
        // rotated is given the screen, its menu row and the company; changeOpensThePicker is then
        // given the id of that screen's change button, which is exit on three screens and
        // change_button on opening times.
        TestSupport.changeOpensThePicker(TestSupport.rotated(DealActivity.class, "request_deal", HAVEN), R.id.exit);
        TestSupport.changeOpensThePicker(TestSupport.rotated(AboutActivity.class, "about_company", HAVEN), R.id.exit);
        TestSupport.changeOpensThePicker(TestSupport.rotated(PhotoActivity.class, "add_photos", HAVEN), R.id.exit);
        TestSupport.changeOpensThePicker(TestSupport.rotated(OpeningTimesActivity.class, "opening_hours", HAVEN), R.id.change_button);
    }

    /** A contact screen closed before its answer lets it go; an account manager without a phone number is shown without one. */
    @Test
    public void contactsClosedEarlyOrWithoutTheManagersPhone() {
        // The account manager's phone is set to JSON null before any contact screen asks, so both
        // screens in this test get the null.
        api.state().getAsJsonObject("contact_info").getAsJsonObject("account_manager").add("phone_number", JsonNull.INSTANCE);
        // First a contact screen is closed before its reply arrives; a new one, built below
        // without extras as the contact row starts it, must still load.
        TestSupport.closeBeforeTheAnswer(api, ContactActivity.class);

        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        TestSupport.idleUntil(() -> contact.findViewById(R.id.ll_contact_info_container).getVisibility() == View.VISIBLE);
        // settle runs any remaining work, the closed screen's late reply included, before the
        // fields are read.
        TestSupport.settle();
        assertEquals("Anna Visser", text(contact.findViewById(R.id.account_name)));
        // A JSON null phone number is expected to leave the phone field as empty text.
        assertEquals("", text(contact.findViewById(R.id.account_phone)));
    }

    /** The main screen's menu tab, a click on the row (with company 101 picked where it asks); the screen it starts, running. */
    private <T extends Activity> T openFromMenu(String row, Class<T> screen) {
        // The contact row asks for no company, so only the other rows are answered with HAVEN.
        main = row.equals("contact") ? TestSupport.openMenuRow(row) : TestSupport.openMenuRow(row, HAVEN);
        opened = awaitStarted(screen);
        // Robolectric only records the started intent, so the screen is built from it and run
        // through its lifecycle with setup.
        return Robolectric.buildActivity(screen, opened).setup().get();
    }

    /** Hands the finished screen's result to the menu, as the system does; the dialog the menu shows. */
    private CustomDialog returnToMenu(Activity screen) {
        // The menu gets the screen's result code and data against the intent it started, then
        // shows the CustomDialog returned next.
        TestSupport.returnResult(main, opened, screen);
        return latest(CustomDialog.class);
    }

    private static Intent withCompany(Class<? extends Activity> screen) {
        // HAVEN goes under company_string so the screen starts with a company, without passing
        // through the menu.
        return new Intent(TestSupport.context(), screen).putExtra("company_string", HAVEN);
    }

    /**
     * Counts the stub's image records whose company field equals the id; every record must carry a
     * company string, since getAsString is called on it unchecked.
     */
    private int imagesOf(String company) {
        int count = 0;
        for (JsonElement image : api.list("images")) {
            if (company.equals(image.getAsJsonObject().get("company").getAsString())) count++;
        }
        return count;
    }

    private static void setTime(TimePicker picker, int hour, int minute) {
        picker.setHour(hour);
        picker.setMinute(minute);
    }

    private static String text(View view) {
        // Casts any view to TextView; a view of another kind throws ClassCastException and fails
        // the test.
        return ((TextView) view).getText().toString();
    }
}
