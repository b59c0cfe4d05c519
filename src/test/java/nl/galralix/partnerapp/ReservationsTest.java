/*
 * Runs the reservations tab end to end under Robolectric, with a fresh app and PartnerApiStub for
 * each test and a login through the UI before it. openDay builds MainActivity into the main field,
 * opens the tab, picks the first company and waits until the first module's day page is resumed.
 * Later steps go through dayOf, openSheet and awaitSheet, which find pages in the module pager and
 * the details sheet under the "Dialog" tag. Tests seed data by editing the stub's JSON directly,
 * with bookToday moving a reservation to today. They check effects in both the views and the
 * stub's stored records.
 */
package nl.galralix.partnerapp;

import static nl.galralix.partnerapp.TestSupport.awaitStarted;
import static nl.galralix.partnerapp.TestSupport.latestShowing;
import static nl.galralix.partnerapp.TestSupport.started;
import static nl.galralix.partnerapp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;

import nl.galralix.partnerapp.activity.CompanySelectActivity;
import nl.galralix.partnerapp.activity.MainActivity;
import nl.galralix.partnerapp.activity.PartnerNoteActivity;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.dialog.EditCapacityDialog;
import nl.galralix.partnerapp.dialog.EditTimeSlotDialog;
import nl.galralix.partnerapp.fragments.ReservationCommentBottomSheet;
import nl.galralix.partnerapp.fragments.ReservationFragment;
import nl.galralix.partnerapp.fragments.ReservationMainFragment;
import nl.galralix.partnerapp.fragments.TimeSlotFragment;
import nl.galralix.partnerapp.helpers.SharedPreferencesHelper;
import nl.galralix.partnerapp.models.Availability;
import nl.galralix.partnerapp.models.CompanySelectKey;
import nl.galralix.partnerapp.models.CompanySelectResult;
import nl.galralix.partnerapp.models.deeplink.ReservationDetailsDeepLink;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.stub.PartnerApiStub;
import nl.galralix.partnerapp.utils.ReservationConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The reservations tab (company pick, calendar, details and their actions, partner note, availability) against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReservationsTest {

    /**
     * Read by bookToday, reservation and storedDay; replaced in each startApi.
     */
    private PartnerApiStub api;
    /**
     * Set only by openDay, so any test that uses it (the restart check does) must call openDay
     * first.
     */
    private ActivityController<MainActivity> main;

    /** A fresh stand-in for each test, so that what one test books, closes or hands in stays its own. */
    @Before
    public void startApi() throws Exception {
        TestSupport.freshApp();
        api = PartnerApiStub.startForApp();
        // Every test opens MainActivity, which needs a logged-in session.
        TestSupport.logInWithTexts("partner@example.com", "partner123");
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /** The choice comes back with result 51020 and is stored, so the next selection reuses it; a change opens the picker again, which still lists the companies when rotated. */
    @Test
    public void companyPickerReturnsAndStoresTheChoice() {
        // This local main hides the field, which stays unset in this test; pick receives the
        // activity explicitly.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CompanySelectResult[] chosen = new CompanySelectResult[1];
        // With no choice stored under the STATS key, this call starts CompanySelectActivity, which
        // pick then answers.
        main.selectCompany(CompanySelectKey.STATS, result -> chosen[0] = result);
        // Index 1 is the second of the two rows in the picker.
        pick(main, 1);
        assertEquals("Sauna Zuid", chosen[0].getCompanyEstablishment().getCompany().getName());
        // The choice is stored as the company id, under the STATS key with "-selected-company-key"
        // appended.
        assertEquals("102", SharedPreferencesHelper.get("STATS-selected-company-key", main));

        chosen[0] = null;
        main.selectCompany(CompanySelectKey.STATS, result -> chosen[0] = result);
        TestSupport.idleUntil(() -> chosen[0] != null);
        assertEquals("102", chosen[0].getCompanyEstablishment().getCompany().getId());
        // With id 102 stored, the callback fires without opening the picker, so no
        // CompanySelectActivity start is recorded.
        assertNull(started(CompanySelectActivity.class));

        main.changeSelectedCompany(chosen[0].getCompanySelectHelper(), result -> chosen[0] = result);
        // This time the picker is recreated before the tap, the rotated case. Row 0 then replaces
        // the stored id with 101.
        pick(main, 0, true);
        assertEquals("101", SharedPreferencesHelper.get("STATS-selected-company-key", main));
    }

    /**
     * The chosen company shows its modules, today and today's reservations, asked again on the
     * server's interval; the calendar follows the next-month link and shows the day tapped there.
     */
    @Test
    public void tabShowsTheDayAndItsReservationsPolledOnTheInterval() {
        // The reservation is booked before the tab opens, so the first fetch already returns it.
        bookToday("9001", "19:00");
        ReservationFragment day = openDay();
        View screen = day.requireView();
        RecyclerView reservations = screen.findViewById(R.id.recycler);
        TestSupport.idleUntil(() -> reservations.getChildCount() == 1);
        assertEquals("Jan de Boer", text(reservations.getChildAt(0), R.id.person));
        // One booking today leaves 18 free spaces; the empty day opened later shows 20.
        assertEquals("18", text(screen, R.id.free_spaces));

        bookToday("9002", "18:30");
        // The second booking changes only the stub. Advancing the main looper by 60 seconds lets
        // the tab's polling refresh pick it up without any user action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        TestSupport.idleUntil(() -> reservations.getChildCount() == 2);
        // The new 18:30 booking now comes first in the list.
        assertEquals("Terrace", text(reservations.getChildAt(0), R.id.module_name));

        screen.findViewById(R.id.expand).performClick();
        TestSupport.idleUntil(() -> screen.findViewById(R.id.calendar_next_button).isShown());
        screen.findViewById(R.id.calendar_next_button).performClick();
        LocalDate first = LocalDate.now().plusMonths(1).withDayOfMonth(1);
        // SimpleDateFormat uses the default locale here, the same one the calendar title is
        // compared against.
        String month = new SimpleDateFormat("MMMM yyyy").format(java.sql.Date.valueOf(first));
        TestSupport.idleUntil(() -> month.equals(text(screen, R.id.month_title_textView)));
        ArrayList<View> cells = new ArrayList<>();
        screen.findViewsWithText(cells, "1", View.FIND_VIEWS_WITH_TEXT);
        // A text search for "1" also matches "10" to "31" and days of other months hidden in the
        // grid. Keeping exact, shown cells leaves the first day of the new month.
        cells.removeIf(cell -> !"1".contentEquals(((TextView) cell).getText()) || !cell.isShown());
        ((View) cells.get(0).getParent()).performClick();
        TestSupport.idleUntil(() -> reservations.getChildCount() == 0 && "20".equals(text(screen, R.id.free_spaces)));
        // The selected date is kept in ISO form, the same as LocalDate.toString.
        assertEquals(first.toString(), ReservationConfig.INSTANCE.getSelectedDate());

        // back on the main screen after another screen: the same screen, once; the exit button returns to the list
        FragmentManager fragments = main.get().getSupportFragmentManager();
        Fragment reservationsScreen = fragments.findFragmentById(R.id.content);
        // Pausing, stopping and restarting MainActivity stands for coming back from another
        // screen; the checks below show the reservation screen is not added a second time.
        main.pause().stop().restart().start().resume();
        TestSupport.settle();
        // One back-stack entry means the return did not push the reservation screen again.
        assertEquals(1, fragments.getBackStackEntryCount());
        assertSame(reservationsScreen, fragments.findFragmentById(R.id.content));
        reservationsScreen.requireView().findViewById(R.id.exit).performClick();
        TestSupport.settle();
        // The exit button pops that entry, which brings back the company list.
        assertEquals(0, fragments.getBackStackEntryCount());
        assertTrue(main.get().findViewById(R.id.list_companies).isShown());
    }

    /** The details sheet removes a voucher, hands in the vouchers and calls the guest. */
    @Test
    public void detailsRemoveAVoucherHandInAndCall() {
        bookToday("9001", "19:00");
        View details = openSheet(openDay()).requireView();
        assertEquals("A table by the window, please.", text(details, R.id.comment_details));
        RecyclerView vouchers = details.findViewById(R.id.rv_reservation_voucher);
        // The seeded reservation carries two vouchers; the wait lasts until both rows are laid
        // out.
        TestSupport.idleUntil(() -> vouchers.getChildCount() == 2);

        vouchers.getChildAt(1).findViewById(R.id.delete_button).performClick();
        // The delete has to be confirmed first; only after OK does the stub lose the voucher.
        latestShowing(CustomDialog.class).findViewById(R.id.ok_button).performClick();
        TestSupport.idleUntil(() -> vouchers.getChildCount() == 1);
        assertEquals(1, reservation("9001").getAsJsonArray("vouchers").size());

        // With one voucher left, the message counts one.
        assertEquals("1 voucher has been handed in.", handIn(details, "Vouchers handed in"));
        // The remaining voucher's redeemed_at is set by the hand-in.
        assertFalse(api.find("vouchers", "code", "HAVEN-0101").get("redeemed_at").isJsonNull());

        details.findViewById(R.id.call_button).performClick();
        TestSupport.settle(); // ButterKnife's click guard opens again on the looper
        // The call button asks the system to dial the guest's number and does not place the call
        // itself.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:06 12345670", dial.getDataString());
    }

    /** A voucher handed in can't be handed in again. */
    @Test
    public void vouchersHandedInAreRefusedTheSecondTime() {
        bookToday("9001", "19:00");
        View details = openSheet(openDay()).requireView();
        // The first hand-in sets redeemed_at; its value is kept to compare after the refusal.
        handIn(details, "Vouchers handed in");
        String handedIn = api.find("vouchers", "code", "HAVEN-0102").get("redeemed_at").getAsString();

        // The second try gets a dialog headed "Already handed in", and the timestamp stays as it
        // was.
        assertEquals("The vouchers of this reservation have already been handed in.", handIn(details, "Already handed in"));
        assertEquals(handedIn, api.find("vouchers", "code", "HAVEN-0102").get("redeemed_at").getAsString());
    }

    /** A cancelled reservation leaves the day. */
    @Test
    public void cancelledReservationLeavesTheDay() throws Exception {
        bookToday("9002", "18:30");
        ReservationFragment day = openDay();
        openSheet(day).requireView().findViewById(R.id.cancel_reservation_button).performClick();
        // The cancel only goes through after the confirmation dialog's OK.
        latestShowing(CustomDialog.class).findViewById(R.id.ok_button).performClick();

        // With the only booking cancelled, the day's list container is hidden.
        TestSupport.idleUntil(() -> day.requireView().findViewById(R.id.list_linear).getVisibility() == View.GONE);
        assertNull(reservation("9002"));
        // The stub no longer returns the reservation: a direct, synchronous API call answers 404.
        assertEquals(404, RestService.buildAPIService(TestSupport.context()).getCompanyReservationByID("101", "9002").execute().code());
    }

    /** The partner note is saved and handed back to the details sheet. */
    @Test
    public void partnerNoteIsSavedAndShownInTheDetails() {
        bookToday("9001", "19:00");
        View details = openSheet(openDay()).requireView();
        details.findViewById(R.id.internal_partner_note_button).performClick();
        // Robolectric only records the start of PartnerNoteActivity, so the test builds it from
        // the recorded intent.
        PartnerNoteActivity note = Robolectric.buildActivity(PartnerNoteActivity.class, awaitStarted(PartnerNoteActivity.class)).setup().get();

        ((EditText) note.findViewById(R.id.partner_note)).setText("Celebrating an anniversary.");
        note.findViewById(R.id.save_button).performClick();
        // Saving finishes the note screen; waiting for that also lets the result reach the details
        // sheet.
        TestSupport.idleUntil(note::isFinishing);
        assertEquals("Celebrating an anniversary.", reservation("9001").get("partner_note").getAsString());
        // The note container in the sheet, which the test's seeded reservation already fills, is
        // visible with the new text.
        assertEquals(View.VISIBLE, details.findViewById(R.id.container_partner_note).getVisibility());
        assertEquals("Celebrating an anniversary.", text(details, R.id.tv_partner_note));
    }

    /** Spaces, the capacity dialog, the times sheet and, with shifts, a time's free spaces change the day. */
    @Test
    public void availabilityEditsChangeTheDay() {
        ReservationFragment day = openDay();
        View screen = day.requireView();
        screen.findViewById(R.id.add_label).performClick();
        // add_label raises the spaces of the busiest timeslot to 24.
        TestSupport.idleUntil(() -> "24".equals(text(screen, R.id.available_spaces_on_busiest_timeslot)));

        screen.findViewById(R.id.edit_capacity).performClick();
        EditCapacityDialog capacity = latestShowing(EditCapacityDialog.class);
        ((EditText) capacity.findViewById(R.id.etCapacityInput)).setText("30");
        capacity.findViewById(R.id.btnSave).performClick();
        TestSupport.idleUntil(() -> "30".equals(text(screen, R.id.available_spaces_on_busiest_timeslot)));
        // The capacity edit is stored as shift_size in the stub's availability entry for module
        // 301 on today's date.
        assertEquals(30, storedDay("301").get("shift_size").getAsInt());

        screen.findViewById(R.id.open_times).performClick();
        TestSupport.idleUntil(() -> sheet(day, TimeSlotFragment.class) != null);
        GridView times = sheet(day, TimeSlotFragment.class).requireView().findViewById(R.id.grid_time_slot);
        // Position 7 is taken from the adapter directly, so the time does not need to be laid out
        // on screen.
        View closedTime = times.getAdapter().getView(7, null, times);
        assertEquals("20:30", text(closedTime, R.id.time));
        closedTime.findViewById(R.id.time_layout).performClick();
        // Tapping the closed 20:30 time opens it, which makes the day's grid show 8 times.
        TestSupport.idleUntil(() -> ((GridView) screen.findViewById(R.id.grid_time_slot)).getAdapter().getCount() == 8);

        ((TabLayout) day.requireParentFragment().requireView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        View terrace = dayOf(day.requireActivity(), 1).requireView();
        GridView shifts = terrace.findViewById(R.id.grid_time_slot);
        TestSupport.idleUntil(() -> shifts.getAdapter() != null && shifts.getAdapter().getCount() == 2);
        // This module works with shifts, so its page shows the shifts grid and hides the spaces
        // buttons.
        assertEquals(View.GONE, terrace.findViewById(R.id.button_layout).getVisibility()); // shifts, not the spaces buttons
        // Clicks the first shift through the grid's item-click path, which opens
        // EditTimeSlotDialog.
        shifts.performItemClick(null, 0, 0);
        EditTimeSlotDialog shift = latestShowing(EditTimeSlotDialog.class);
        shift.findViewById(R.id.add_size_button).performClick();
        TestSupport.idleUntil(() -> "9".equals(text(shift.getWindow().getDecorView(), R.id.notifications_badge)));
        // The dialog's add button raises the first timeslot's stored capacity to 9.
        assertEquals(9, storedDay("302").getAsJsonArray("timeslots").get(0).getAsJsonObject().get("capacity").getAsInt());
    }

    /** A closed day reports closed, and opens again. */
    @Test
    public void closedDayReportsClosed() throws Exception {
        View screen = openDay().requireView();
        TextView close = screen.findViewById(R.id.close_btn);
        close.performClick();
        // Closing needs the confirmation dialog's OK; reopening below does not.
        latestShowing(CustomDialog.class).findViewById(R.id.ok_button).performClick();
        TestSupport.idleUntil(() -> "Open day".contentEquals(close.getText()));
        // The calendar cell for today now reads "Closed".
        assertEquals("Closed", todaysLabel(screen));
        Availability today = RestService.buildAPIService(TestSupport.context())
                .getCompanyReservationByDate("101", "301", LocalDate.now().toString()).execute().body();
        assertTrue(today.isDayClosed());
        assertEquals("Closed", today.getCalendarLabel());

        close.performClick();
        TestSupport.idleUntil(() -> "Close day".contentEquals(close.getText()));
        // A second tap reopens the day and clears the stored locked flag.
        assertFalse(storedDay("301").get("locked").getAsBoolean());
    }

    /** A reservation deep link opens its company, module, day and the reservation's details. */
    @Test
    public void deepLinkOpensTheReservation() {
        // The pending deep link is set before MainActivity is built, so the reservations tab finds
        // it when it opens.
        ReservationDetailsDeepLink.Companion.setCurrent(new ReservationDetailsDeepLink("101", "302", "9002", "2030-06-02"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_reservations).performClick();

        // Module 302 is the second page, so the sheet is awaited on dayOf index 1.
        ReservationCommentBottomSheet sheet = awaitSheet(dayOf(main, 1));
        assertEquals("Regular guests.", text(sheet.requireView(), R.id.tv_partner_note));
        assertEquals("2030-06-02", ReservationConfig.INSTANCE.getSelectedDate());
        // Once the tab has used the pending link, it is cleared, so it is not applied again.
        assertNull(ReservationDetailsDeepLink.Companion.getCurrent());
    }

    private static void pick(MainActivity main, int company) {
        // Picks without the rotation step.
        pick(main, company, false);
    }

    /** Picks a company in the picker the activity opened, recreated first when rotated, and hands the picker's result back to it. */
    private static void pick(MainActivity main, int company, boolean rotated) {
        Intent picker = awaitStarted(CompanySelectActivity.class);
        ActivityController<CompanySelectActivity> controller = Robolectric.buildActivity(CompanySelectActivity.class, picker).setup();
        // recreate stands for a rotation: the picker is destroyed and rebuilt before any company
        // is tapped.
        CompanySelectActivity select = (rotated ? controller.recreate() : controller).get();
        RecyclerView list = select.findViewById(R.id.list_companies);
        // The picker lists two companies; the wait lasts until both rows exist, so the index can
        // be tapped.
        TestSupport.idleUntil(() -> list.getChildCount() == 2);
        list.getChildAt(company).performClick();
        assertEquals(51020, shadowOf(select).getResultCode());
        // Robolectric does not return the picker's result on its own, so the recorded intent and
        // the result code are handed to MainActivity here.
        shadowOf(main).receiveResult(picker, 51020, null);
    }

    /** The reservations tab with Bistro De Haven picked from the list: its first module's day. */
    private ReservationFragment openDay() {
        // Keeps the controller in the main field so tests can later drive MainActivity's
        // lifecycle.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.navigation_reservations).performClick();
        RecyclerView companies = main.get().findViewById(R.id.list_companies);
        TestSupport.idleUntil(() -> companies.getChildCount() == 2);
        companies.getChildAt(0).performClick();
        ReservationFragment day = dayOf(main.get(), 0);
        // The day page counts as ready once its time grid has an adapter, which comes from the
        // first fetch.
        TestSupport.idleUntil(() -> ((GridView) day.requireView().findViewById(R.id.grid_time_slot)).getAdapter() != null);
        return day;
    }

    /** The resumed page of the module pager once it shows the module at the index. */
    private static ReservationFragment dayOf(Activity main, int module) {
        // A one-element array lets the waiting lambda hand the page out.
        ReservationFragment[] page = new ReservationFragment[1];
        TestSupport.idleUntil(() -> {
            Fragment content = ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.content);
            // The content fragment must be ReservationMainFragment and have its view before the
            // pager can be read.
            if (!(content instanceof ReservationMainFragment) || content.getView() == null) return false;
            int shown = ((ViewPager) content.requireView().findViewById(R.id.viewpager_years)).getCurrentItem();
            for (Fragment f : content.getChildFragmentManager().getFragments()) {
                // A page counts only when it is resumed and the pager's current item equals the
                // index asked for.
                if (f instanceof ReservationFragment && f.isResumed() && shown == module) page[0] = (ReservationFragment) f;
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** The calendar's label under today's date. */
    private static String todaysLabel(View screen) {
        String today = String.valueOf(LocalDate.now().getDayOfMonth());
        ArrayList<View> cells = new ArrayList<>();
        screen.findViewsWithText(cells, today, View.FIND_VIEWS_WITH_TEXT);
        // Only shown day_textView cells whose text equals today's day number are kept. This drops
        // longer numbers and hidden days of other months, and the first one left is today.
        cells.removeIf(cell -> cell.getId() != R.id.day_textView || !today.contentEquals(((TextView) cell).getText()) || !cell.isShown());
        // The label sits in a sibling of the day number, read through the cell's parent.
        return text((View) cells.get(0).getParent(), R.id.reservation_textView);
    }

    /** Taps the day's first reservation; the details sheet it opens. */
    private static ReservationCommentBottomSheet openSheet(ReservationFragment day) {
        RecyclerView reservations = day.requireView().findViewById(R.id.recycler);
        // Waits until the list has at least one row to tap.
        TestSupport.idleUntil(() -> reservations.getChildCount() > 0);
        reservations.getChildAt(0).performClick();
        return awaitSheet(day);
    }

    private static ReservationCommentBottomSheet awaitSheet(ReservationFragment day) {
        // Waits for both the sheet and its view, because the fragment is attached before its view
        // exists.
        TestSupport.idleUntil(() -> sheet(day, ReservationCommentBottomSheet.class) != null
                && sheet(day, ReservationCommentBottomSheet.class).getView() != null);
        return sheet(day, ReservationCommentBottomSheet.class);
    }

    private static <T extends Fragment> T sheet(ReservationFragment day, Class<T> type) {
        Fragment sheet = day.requireActivity().getSupportFragmentManager().findFragmentByTag("Dialog");
        // Returns null when the "Dialog" tag is empty or holds a fragment of another type.
        return type.isInstance(sheet) ? type.cast(sheet) : null;
    }

    /** Taps the sheet's hand-in button; the message of the dialog with the title, which it then closes. */
    private static String handIn(View details, String title) {
        details.findViewById(R.id.redeem_button).performClick();
        // The title is matched as well, because a dialog from an earlier step may still be the
        // latest one showing.
        TestSupport.idleUntil(() -> latestShowing(CustomDialog.class) != null && title.equals(text(latestShowing(CustomDialog.class).getWindow().getDecorView(), R.id.header)));
        CustomDialog dialog = latestShowing(CustomDialog.class);
        String message = text(dialog.getWindow().getDecorView(), R.id.message);
        // Dismissing the dialog lets a later call wait for a new one.
        dialog.dismiss();
        return message;
    }

    /** Moves a seeded reservation to today, at the time given. */
    private void bookToday(String id, String time) {
        // The reservation's date becomes today and its time the one given, written with a fixed
        // +0200 offset; for example "19:00" ends in "T19:00:00+0200".
        reservation(id).addProperty("reservation_at", LocalDate.now() + "T" + time + ":00+0200");
    }

    private JsonObject reservation(String id) {
        // Returns the stub's own stored object, so changes made to it here reach the server's
        // data.
        return api.find("reservations", "id", id);
    }

    /** Today's changes of a module as the stand-in keeps them. */
    private JsonObject storedDay(String module) {
        for (JsonElement day : api.list("availability")) {
            JsonObject changed = day.getAsJsonObject();
            // Both the module and today's date must match; for example storedDay("301") finds the
            // entry that the capacity edit wrote.
            if (changed.get("reservation_module").getAsString().equals(module)
                    && changed.get("date").getAsString().equals(LocalDate.now().toString())) return changed;
        }
        // Returns null when the module has no entry for today.
        return null;
    }
}
