/*
 * Walks MakeReservationActivity's steps under Robolectric the way a user taps them: a voucher code
 * or none, a deal, a party size, extra guests, a day in the calendar and a time, then the guest
 * details. Each step is a fragment in fragment_container, so the helpers take the current step
 * from there, search its view tree for a label or a calendar cell, and tap the nearest clickable
 * view. After sending, the tests read the result back two ways. One is the app's own RestService
 * call for today's reservations. The other is the record PartnerApiStub stores, which holds fields
 * the listing does not.
 */
package nl.galralix.partnerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;

import nl.galralix.partnerapp.activity.MakeReservationActivity;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.dialog.TimeBottomSheetDialogFragment;
import nl.galralix.partnerapp.fragments.makereservation.ReservationDetailFragment;
import nl.galralix.partnerapp.fragments.makereservation.ReservationSelectPersonFragment;
import nl.galralix.partnerapp.fragments.makereservation.ReservationTaskState;
import nl.galralix.partnerapp.models.Reservation;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.stub.PartnerApiStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Making a reservation by hand, with a voucher code and without one, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MakeReservationTest {

    /**
     * A new instance per test from startApi, stopped in stopApi; find and list read what the app
     * sent.
     */
    private PartnerApiStub api;

    @Before
    public void startApi() throws Exception {
        TestSupport.freshApp();
        api = PartnerApiStub.startForApp();
        // The login runs after the stub is started, because it goes through the app to the API.
        TestSupport.logInWithTexts("partner@example.com", "partner123");
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /** With a voucher code: its deal, no more persons than it covers, extra guests, date and time; the guest comes from the voucher. */
    @Test
    public void reservationWithVoucherCodeReachesTheCalendar() throws Exception {
        MakeReservationActivity activity = openWithVoucher("HAVEN-0201");
        // Picking three keeps the flow on the person step and shows a dialog; the test then picks
        // an allowed count.
        pick(activity, "3 persons");
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the voucher covers two
        assertTrue(step(activity) instanceof ReservationSelectPersonFragment);
        pick(activity, "2 persons");
        // The +1 row is the extra guest, stored as additional_people 1.
        pick(activity, "+1");
        // Today is picked so that listedToday, which asks for the current date, finds the
        // reservation.
        pickTodayAt(activity, 19, 30);

        View details = step(activity).requireView();
        // Name and phone come filled in from the voucher's guest; the phone sits in an edit_text
        // nested inside phone_edit_view.
        assertEquals("Lotte", field(details, R.id.name_edit_text).getText().toString());
        assertEquals("612312312", ((TextView) details.findViewById(R.id.phone_edit_view).findViewById(R.id.edit_text)).getText().toString());
        details.findViewById(R.id.floating_button).performClick();
        TestSupport.idleUntil(activity::isFinishing);

        // The static task flag must be set after a saved reservation; the refusal test expects it
        // false when nothing was saved.
        assertTrue(ReservationTaskState.isTaskSucceed());
        Reservation listed = listedToday("Lotte Visser");
        assertEquals(2, listed.getParty_size());
        assertEquals("HAVEN-0201", listed.getVouchers().get(0).getAbbrCode());
        // Only the time part is checked, since the date part depends on the day the test runs.
        assertTrue(listed.getReservation_at().contains("T19:30:00"));
        JsonObject stored = api.find("reservations", "id", listed.getId());
        // The module id given to the screen at start, 301, is stored with the reservation.
        assertEquals("301", stored.get("reservation_module").getAsString());
        assertEquals(1, stored.get("additional_people").getAsInt());
    }

    /** Without a voucher code: any number of persons, then the guest's name typed in; no choice made for a code given up before is sent. */
    @Test
    public void reservationWithoutVoucherCodeReachesTheCalendar() throws Exception {
        MakeReservationActivity activity = openWithVoucher("HAVEN-0201");
        pick(activity, "2 persons");
        pick(activity, "+1");
        // Back is tapped until no step is left on the back stack, giving up the voucher and its
        // choices and returning to the first screen.
        while (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            TestSupport.tapTitleBack(activity);
            TestSupport.settle();
        }
        // Going on without a voucher, the next pick is the party size, with no deal step.
        activity.findViewById(R.id.without_voucher_button).performClick();
        pick(activity, "6 persons");
        pickTodayAt(activity, 18, 0);

        View details = step(activity).requireView();
        field(details, R.id.name_edit_text).setText("Walk-in guest");
        details.findViewById(R.id.floating_button).performClick();
        TestSupport.idleUntil(activity::isFinishing);

        Reservation listed = listedToday("Walk-in guest");
        assertEquals(6, listed.getParty_size());
        // The +1 chosen under the abandoned voucher must not carry over: no voucher is attached
        // and additional_people is 0.
        assertTrue(listed.getVouchers().isEmpty());
        assertEquals(0, api.find("reservations", "id", listed.getId()).get("additional_people").getAsInt());
    }

    /** A voucher without a guest: the name is typed in, and the arrangement ticked for its deal is sent. */
    @Test
    public void voucherWithoutGuestSendsTheTickedArrangement() throws Exception {
        // This voucher has no guest, so the name is typed in below.
        MakeReservationActivity activity = openWithVoucher("HAVEN-0001");
        pick(activity, "2 persons");
        pick(activity, "+1");
        pickTodayAt(activity, 20, 0);

        View details = step(activity).requireView();
        field(details, R.id.name_edit_text).setText("Sam");
        // Ticking the arrangement makes the stored record carry with_arrangement true and the
        // title of the deal's arrangement.
        details.findViewById(R.id.arrangement_checkBox).performClick();
        details.findViewById(R.id.floating_button).performClick();
        TestSupport.idleUntil(activity::isFinishing);

        JsonObject stored = api.find("reservations", "id", listedToday("Sam").getId());
        assertTrue(stored.get("with_arrangement").getAsBoolean());
        assertEquals("Wine arrangement", stored.get("arrangement_title").getAsString());
    }

    /** An unknown code, and a voucher that already holds a reservation, are refused with the stand-in's message. */
    @Test
    public void unknownAndUsedCodesAreRefused() {
        MakeReservationActivity activity = open();
        // Each message is the stub's own refusal text, naming the company or, for the used code,
        // the date of its reservation.
        assertEquals("No voucher of Bistro De Haven has the code NOPE-1.", refusal(activity, "NOPE-1"));
        assertEquals("Voucher HAVEN-0101 already has a reservation on 2030-06-01.", refusal(activity, "HAVEN-0101"));
        // A refused code never adds a step, so fragment_container stays empty.
        assertEquals(null, step(activity));
        assertFalse(ReservationTaskState.isTaskSucceed());
    }

    /** The screen as ReservationMainFragment's add button starts it, for the company and module on show. */
    private static MakeReservationActivity open() {
        // 101 and 301 are the company and module ids the stored records are checked against.
        Intent intent = new Intent(TestSupport.context(), MakeReservationActivity.class).putExtra("company_id", "101").putExtra("module_id", "301");
        return Robolectric.buildActivity(MakeReservationActivity.class, intent).setup().get();
    }

    /** The screen with the voucher code typed in and the voucher's deal picked. */
    private static MakeReservationActivity openWithVoucher(String code) {
        MakeReservationActivity activity = open();
        ((EditText) activity.findViewById(R.id.voucher_code)).setText(code);
        activity.findViewById(R.id.next_button).performClick();
        pick(activity, "Three-course dinner for two");
        return activity;
    }

    /** Types the code and taps next; the message of the dialog that refuses it. */
    private static String refusal(MakeReservationActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.voucher_code)).setText(code);
        activity.findViewById(R.id.next_button).performClick();
        // A one-element array lets the lambda hand back the dialog it found, since a lambda can
        // only capture effectively final locals.
        CustomDialog[] refused = new CustomDialog[1];
        TestSupport.idleUntil(() -> (refused[0] = TestSupport.latestShowing(CustomDialog.class)) != null);
        // Dismissed before reading, so the next call finds the new refusal's dialog showing rather
        // than this one; its views stay readable after dismiss.
        refused[0].dismiss();
        return ((TextView) refused[0].findViewById(R.id.message)).getText().toString();
    }

    /** Waits for the row with the label on the current step and taps it. */
    private static void pick(MakeReservationActivity activity, String label) {
        View[] row = new View[1];
        // The current step is looked up again on each check, since steps are replaced as the flow
        // moves; the wait ends once its tree has a TextView with exactly this label.
        TestSupport.idleUntil(() -> step(activity) != null && step(activity).getView() != null
                && (row[0] = find(step(activity).getView(), v -> v instanceof TextView && label.equals(((TextView) v).getText().toString()))) != null);
        View clickable = row[0];
        while (!clickable.hasOnClickListeners()) clickable = (View) clickable.getParent();
        clickable.performClick();
    }

    /** Today in the date step's calendar, then the time in its sheet; waits for the guest details. */
    private static void pickTodayAt(MakeReservationActivity activity, int hour, int minute) {
        // String.valueOf gives 7 for the 7th, so the cell's day text must match with no leading
        // zero.
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        View[] cell = new View[1];
        TestSupport.idleUntil(() -> step(activity) != null && step(activity).getView() != null
                && (cell[0] = find(step(activity).getView(), v -> v.getId() == R.id.day_cell_main && v.isShown() && v.hasOnClickListeners()
                && today.equals(((TextView) v.findViewById(R.id.day_textView)).getText().toString()))) != null);
        cell[0].performClick();
        TimeBottomSheetDialogFragment sheet = TestSupport.sheet(activity, TimeBottomSheetDialogFragment.class);
        ((NumberPicker) sheet.requireView().findViewById(R.id.hour_picker)).setValue(hour);
        ((NumberPicker) sheet.requireView().findViewById(R.id.minute_picker)).setValue(minute);
        sheet.requireView().findViewById(R.id.bottomsheet_ok_button).performClick();
        // The wait ends on ReservationDetailFragment, the details step each test reads next.
        TestSupport.idleUntil(() -> step(activity) instanceof ReservationDetailFragment && step(activity).getView() != null);
    }

    private static Fragment step(MakeReservationActivity activity) {
        // Holds one step at a time; null before the first step is shown, as the refusal test
        // expects.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static EditText field(View details, int id) {
        // Each form field is a wrapper layout whose inner edit_text holds the input.
        return details.findViewById(id).findViewById(R.id.edit_text);
    }

    /** The calendar's own request for today's reservations, and the one of the guest. */
    private static Reservation listedToday(String guest) throws Exception {
        // Formatted from the same device clock pickTodayAt uses, so the query asks for the day the
        // reservation was made for.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        // A synchronous execute; a null body or embedded list throws here and fails the test.
        List<Reservation> listed = RestService.buildAPIService(TestSupport.context()).getCompanyReservation("101", today)
                .execute().body().getEmbedded().getReservations();
        for (Reservation reservation : listed) {
            // Matched on the full name the listing returns, e.g. Lotte Visser where the form
            // showed only Lotte.
            if (reservation.getReservee().getName().equals(guest)) return reservation;
        }
        throw new AssertionError(guest + " not listed");
    }

    /**
     * Depth-first search, each view before its children, children in order; returns the first
     * match or null.
     */
    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }
}
