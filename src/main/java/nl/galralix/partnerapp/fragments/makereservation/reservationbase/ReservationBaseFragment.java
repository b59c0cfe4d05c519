/*
 * Gives each step fragment of the reservation flow one place to read and change the booking state
 * held by the hosting MakeReservationActivity (selected arrangement, additional amount, deal, date
 * and voucher code) and to start reservation requests and navigation. No selection is stored in
 * the fragment itself: the getters and setters forward to the activity, so all step fragments see
 * the same values, and a subclass only has to implement onDataUpdated. It also offers a
 * soft-keyboard detector: setKeyboardListener measures the visible window on each layout pass and
 * reports through onKeyboardVisibilityState, while getKeyboardHeight returns the last measured
 * value.
 */
package nl.galralix.partnerapp.fragments.makereservation.reservationbase;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;

import nl.galralix.partnerapp.activity.MakeReservationActivity;
import nl.galralix.partnerapp.enums.ReservationFragmentOption;
import nl.galralix.partnerapp.fragments.mainBaseClass.MainFragmentBase;
import nl.galralix.partnerapp.models.CalendarAvailabilityResponse;
import nl.galralix.partnerapp.models.CountryCodeResponse;
import nl.galralix.partnerapp.models.MakeReservationArrangement;
import nl.galralix.partnerapp.models.MakeReservationBody;
import nl.galralix.partnerapp.models.MakeReservationDeal;
import nl.galralix.partnerapp.models.MakeReservationResponse;
import nl.galralix.partnerapp.models.ReservationInfo;

public abstract class ReservationBaseFragment extends MainFragmentBase {

    /**
     * Last measured gap in pixels between the bottom of the visible window frame and the root
     * view's height; 0 until the first layout callback from setKeyboardListener runs.
     */
    private int keyboardHeight = 0;

    /**
     * Hook that each subclass must implement to refresh its views from the shared reservation
     * data.
     */
    public abstract void onDataUpdated();

    /**
     * Empty by default; subclasses override it to react after an error dialog has been shown.
     */
    public void onErrorDialogShowed() {
    }

    protected void navigateTo(ReservationFragmentOption fragmentOption) {
        getParentActivity().navigate(fragmentOption);
    }

    protected ArrayList<MakeReservationArrangement> getArrangements() {
        return getParentActivity().getArrangements();
    }

    protected ArrayList<MakeReservationArrangement> getAdditionals() {
        return getParentActivity().getAdditional();
    }
    
    protected ArrayList<MakeReservationDeal> getDeals() {
        return getParentActivity().getDeals();
    }

    protected String getDealSelectTitle() { return getParentActivity().getDealSelectTitle(); }

    protected String getArrangementAmountSelectTitle() { return getParentActivity().getArrangementSelectTitle(); }

    protected String getAdditionalPeopleAmountSelectTitle() { return getParentActivity().getAdditionalSelectTitle(); }

    protected String getDealSelectLabel() { return getParentActivity().getDealSelectLabel(); }

    protected String getArrangementAmountSelectLabel() { return getParentActivity().getArrangementSelectLabel(); }

    protected String getAdditionalPeopleAmountSelectLabel() { return getParentActivity().getAdditionalSelectLabel(); }

    protected void setSelectedAdditionalAmount(MakeReservationArrangement arrangement) {
        getParentActivity().setSelectedAdditionalAmount(arrangement);
    }

    protected MakeReservationArrangement getSelectedAdditionalAmount() {
        return getParentActivity().getSelectedAdditionalAmount();
    }

    protected void setSelectedArrangementAmount(MakeReservationArrangement arrangement) {
        getParentActivity().setSelectedArrangementAmount(arrangement);
    }

    /**
     * Finds the arrangement whose trimmed label equals selectLabel and selects it. The loop does
     * not stop at the first hit, so with duplicate labels the last match wins. selectLabel itself
     * is not trimmed, so it must be passed without surrounding spaces. If nothing matches, the
     * current selection is left unchanged.
     */
    protected void setSelectedArrangementAmount(String selectLabel) {
        MakeReservationArrangement arrangement = null;

        for (MakeReservationArrangement arrangementSingle : getArrangements()) {
            if (arrangementSingle.getStringLabel().trim().equals(selectLabel)) {
                arrangement = arrangementSingle;
            }
        }

        if (arrangement != null) {
            setSelectedArrangementAmount(arrangement);
        }
    }

    protected MakeReservationArrangement getSelectedArrangementAmount() {
        return getParentActivity().getSelectedArrangementAmount();
    }

    protected void setSelectedDeal(MakeReservationDeal deal) { getParentActivity().setSelectedDeal(deal); }

    protected MakeReservationDeal getSelectedDeal() { return getParentActivity().getSelectedDeal(); }

    protected void setSelectedDate(Calendar date) {
        getParentActivity().setDateTime(date);
    }

    protected Calendar getSelectedDate() {
        return getParentActivity().getSelectedDate();
    }

    protected MakeReservationResponse getReservationData() {
        return getParentActivity().getReservationResponse();
    }

    protected boolean hasReservationNoVoucherCode() {
        return getParentActivity().hasReservationNoVoucherCode();
    }

    protected void setMakeReservationWithoutVoucherCode(boolean value) {
        getParentActivity().setMakeReservationWithoutVoucherCode(value);
    }

    protected CalendarAvailabilityResponse getDealCalendarAvailability() {
        return getParentActivity().getCalendarAvailabilityResponse();
    }

    protected CountryCodeResponse getCountryCodes() {
        return getParentActivity().getCountryCodeList();
    }

    protected void makeReservation(ReservationInfo reservationInfo) {
        getParentActivity().makeReservation(reservationInfo);
    }

    protected void makeReservationWithoutVoucherCode() {
        getParentActivity().makeReservationWithoutVoucherCode();
    }

    protected void makeReservationCheck(MakeReservationBody makeReservationBody) {
        getParentActivity().makeReservationCheck(makeReservationBody);
    }

    protected void setVoucherCode(String voucherCode) {
        getParentActivity().setVoucherCode(voucherCode);
    }

    protected String getVoucherCode() {
        return getParentActivity().getVoucherCode();
    }

    /**
     * Same lookup as the arrangement variant but over the additionals list: the last matching
     * trimmed label wins, and no match leaves the selection as it was.
     */
    protected void setSelectedAdditionalAmount(String selectLabel) {
        MakeReservationArrangement arrangement = null;

        for (MakeReservationArrangement arrangementSingle : getAdditionals()) {
            if (arrangementSingle.getStringLabel().trim().equals(selectLabel)) {
                arrangement = arrangementSingle;
            }
        }

        if (arrangement != null) {
            setSelectedAdditionalAmount(arrangement);
        }
    }

    /**
     * Casts the host activity; all forwarding helpers assume the fragment is attached to a
     * MakeReservationActivity, since getActivity() returns null when the fragment is detached.
     */
    private MakeReservationActivity getParentActivity() {
        return (MakeReservationActivity) getActivity();
    }

    protected void setMainTitle(String title) { getParentActivity().setMainTitle(title); }

    /**
     * True only while the fragment has a view, that is, between onCreateView returning it and
     * onDestroyView.
     */
    protected boolean isViewInitialized() {
        return getView() != null;
    }

    protected void setKeyboardListener(View view) {
        // Runs on every global layout pass of the view's tree, so the state is reported again on
        // each layout, not only when the keyboard opens or closes.
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();

            view.getWindowVisibleDisplayFrame(r);

            int screenHeight = view.getRootView().getHeight();

            // The visible frame's bottom moves up when the soft keyboard covers the window; for
            // example, a root height of 2000 and r.bottom of 1200 give 800.
            keyboardHeight = screenHeight - r.bottom;

            // Counts the keyboard as shown only above 15% of the root height, so a small gap such
            // as 100 of 2000 (limit 300) reads as hidden, while 800 > 300 reads as shown.
            onKeyboardVisibilityState(keyboardHeight > screenHeight * 0.15);
        });
    }

    /**
     * No-op default; subclasses override it to adjust their layout when the keyboard shows or
     * hides.
     */
    protected void onKeyboardVisibilityState(boolean visibilityState) { }

    protected int getKeyboardHeight() {
        return keyboardHeight;
    }
}
