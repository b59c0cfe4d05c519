/*
 * Shows a list of month calendars for choosing a reservation date, along with pickers for deal,
 * arrangement amount and additional people, all reading and writing reservation state held by
 * ReservationBaseFragment. After the views are bound, onActivityCreated fills the titles, builds
 * the month list from calendarData and shows one of two sections depending on whether the
 * reservation has a voucher code. Tapping a date stores it in selectedDate and opens a time sheet.
 * Choosing a time combines the two into a Calendar and moves to the detail step. setData must be
 * called before the activity is created, since createDataList reads calendarData.
 */
package nl.galralix.partnerapp.fragments.makereservation;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.adapters.DealTypeAdapter;
import nl.galralix.partnerapp.dialog.AmountBottomSheetDialogFragment;
import nl.galralix.partnerapp.dialog.DealBottomSheetDialogFragment;
import nl.galralix.partnerapp.dialog.TimeBottomSheetDialogFragment;
import nl.galralix.partnerapp.enums.ReservationFragmentOption;
import nl.galralix.partnerapp.fragments.makereservation.reservationbase.ReservationBaseFragment;
import nl.galralix.partnerapp.interfaces.AmountSelectedCallback;
import nl.galralix.partnerapp.interfaces.DealSelectedCallback;
import nl.galralix.partnerapp.interfaces.TimeSelectedCallback;
import nl.galralix.partnerapp.models.MakeReservationArrangement;
import nl.galralix.partnerapp.models.MakeReservationBody;
import nl.galralix.partnerapp.models.MakeReservationDeal;
import nl.galralix.partnerapp.utils.Loader;
import nl.galralix.partnerapp.view.SDReadOnlyEditView;
import nl.galralix.partnerapp.view.calendarView.adapter.CalendarViewListAdapter;
import nl.galralix.partnerapp.view.calendarView.interfaces.CalendarViewCallback;
import nl.galralix.partnerapp.view.calendarView.models.CalendarData;

/**
 * Receives date taps from calendar cells through CalendarViewCallback.onDateSelected, because
 * createDataList passes this fragment into each CalendarData.
 */
public class SelectDateFragment extends ReservationBaseFragment implements CalendarViewCallback {
    @BindView(R.id.change_button)
    Button change_button;
    @BindView(R.id.title_textView)
    TextView person_amount_title;
    @BindView(R.id.date_recyclerView)
    RecyclerView dateRecyclerView;
    /**
     * Shown only when the reservation has a voucher code; initializeArrangementSection always sets
     * it opposite to hasNoVoucherCodeSection.
     */
    @BindView(R.id.ll_availability)
    LinearLayout hasVoucherCodeSection;
    @BindView(R.id.view_has_no_voucher)
    LinearLayout hasNoVoucherCodeSection;
    @BindView(R.id.wrapper_num_of_entity)
    FrameLayout mWrapperNumOfEntity;
    @BindView(R.id.wrapper_arrangement)
    FrameLayout mWrapperArrangement;
    /**
     * Shows the selected deal label, and tapping it opens showDealBottomSheet.
     */
    @BindView(R.id.txt_arrangement)
    SDReadOnlyEditView mDeal;
    @BindView(R.id.wrapper_additional_people)
    FrameLayout mWrapperAdditionalPeople;
    /**
     * Shows the selected arrangement amount, and tapping it opens the arrangement picker.
     */
    @BindView(R.id.txt_num_of_entity)
    SDReadOnlyEditView mArrangement;
    @BindView(R.id.txt_additional_people)
    SDReadOnlyEditView mAdditional;

    /**
     * The day tapped in a calendar cell. createCalendar uses it as the base day, so onDateSelected
     * must set it before a time is chosen.
     */
    private Date selectedDate;
    private CalendarViewListAdapter calendarViewListAdapter;
    private DealTypeAdapter dealTypeAdapter;
    /**
     * Supplies the number of months for createDataList; it is set through setData.
     */
    private CalendarData calendarData;

    /**
     * Picker ids passed to showItemPickerBottomSheet to choose which list it shows; they only need
     * to differ from each other.
     */
    private static final int ARRANGEMENT = 9;
    private static final int ADDITIONAL_PERSON = 10;

    /**
     * Returns this so it can be chained after construction, as in new
     * SelectDateFragment().setData(data).
     */
    public SelectDateFragment setData(CalendarData calendarData) {
        this.calendarData = calendarData;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_date, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setMainTitle(getTranslation("8340.PartnerNative_HeaderTitleSelectDate"));

        initializeUIComponents();
        // Hides the loading indicator once the titles, calendars and sections are filled.
        Loader.getInstance().hide(getActivity());
    }

    private void initializeUIComponents() {
        setPersonAmountTitle();
        setChangeButtonText();
        loadCalendars();

        initializeArrangementSection();
    }

    private void initializeArrangementSection() {
        // Both visibilities come from the same check, so exactly one of the two sections is
        // visible.
        hasNoVoucherCodeSection.setVisibility(hasReservationNoVoucherCode() ? View.VISIBLE : View.GONE);
        hasVoucherCodeSection.setVisibility(hasReservationNoVoucherCode() ? View.GONE : View.VISIBLE);

        setArrangementData();
    }

    /**
     * Refreshes the three picker fields from the current selection. Each field shows the selected
     * label, or falls back to the prompt title when nothing is selected. It runs again after each
     * amount choice so the fields follow the stored state.
     */
    private void setArrangementData() {
        mDeal.setHint(getDealSelectLabel(), false);
        mDeal.setText(getSelectedDeal() != null ? getSelectedDeal().getStringLabel() : getDealSelectTitle());

        mArrangement.setHint(getArrangementAmountSelectLabel());
        mArrangement.setText(getSelectedArrangementAmount() != null ? getSelectedArrangementAmount().getStringLabel() : getArrangementAmountSelectTitle());

        // Hides the additional-people field when there are no additionals;
        // showItemPickerBottomSheet also returns early in that case.
        mWrapperAdditionalPeople.setVisibility(getAdditionals().size() == 0 ? View.GONE : View.VISIBLE);
        mAdditional.setHint(getAdditionalPeopleAmountSelectLabel());
        mAdditional.setText(getSelectedAdditionalAmount() != null ? getSelectedAdditionalAmount().getStringLabel() : getAdditionalPeopleAmountSelectTitle());
    }

    /**
     * On a data update, this screen navigates to the amount step instead of redrawing itself.
     */
    @Override
    public void onDataUpdated() {
        navigateTo(ReservationFragmentOption.SELECT_AMOUNT);
    }

    @SuppressLint("SetTextI18n")
    private void setPersonAmountTitle() {
        person_amount_title.setText(getSelectedArrangementAmount().getStringLabel());
    }

    private void setChangeButtonText() {
        change_button.setText(getTranslation("8387.PartnerNative_ReservationDetailsChangeButton"));
    }

    /**
     * Creates the adapter and attaches it with a vertical LinearLayoutManager, one item per month
     * from createDataList.
     */
    private void loadCalendars() {
        List<CalendarData> list = createDataList();
        calendarViewListAdapter = new CalendarViewListAdapter(list);

        dateRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        dateRecyclerView.setAdapter(calendarViewListAdapter);
    }

    /**
     * Pushes a fresh month list into the existing adapter instead of replacing it, so
     * loadCalendars must already have created calendarViewListAdapter.
     */
    private void reloadCalendarData() {
        List<CalendarData> list = createDataList();
        calendarViewListAdapter.addUpdateData(list);
    }

    private void showTimeBottomSheet(Date date) {
        TimeBottomSheetDialogFragment bottomSheetDialogFragment = new TimeBottomSheetDialogFragment();
        bottomSheetDialogFragment.show(getActivity().getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
        // Runs the show transaction immediately so the sheet is attached before the setters below
        // are called on it.
        getActivity().getSupportFragmentManager().executePendingTransactions();
        bottomSheetDialogFragment.setupInitialSelectedTimeForDate(date);
        // Dismissing the sheet, whether or not a time was picked, resets the calendar cell state
        // through the adapter.
        bottomSheetDialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                calendarViewListAdapter.resetCellState();
            }
        });

        bottomSheetDialogFragment.setOnTimeSelected(new TimeSelectedCallback() {
            @Override
            public void onTimeSelected(int hour, int minute) {
                // Combines the chosen hour and minute with selectedDate; for example, a tap on the
                // 14th followed by 19:30 gives the 14th at 19:30:00.
                setSelectedDate(createCalendar(hour, minute));
                navigateTo(ReservationFragmentOption.RESERVATION_DETAIL);
            }
        });
    }

    /**
     * Opens a number picker over the labels of active items only: ARRANGEMENT lists arrangement
     * amounts and ADDITIONAL_PERSON lists additionals. The chosen position maps back to a label in
     * the filtered array, which is stored and then shown by setArrangementData.
     */
    private void showItemPickerBottomSheet(int id) {
        AmountBottomSheetDialogFragment bottomSheetDialogFragment = new AmountBottomSheetDialogFragment();
        bottomSheetDialogFragment.show(getActivity().getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
        // Attaches the sheet now so that setTitle and the value setters act on a shown dialog.
        getActivity().getSupportFragmentManager().executePendingTransactions();

        switch (id) {
            case ARRANGEMENT:
                bottomSheetDialogFragment.setTitle(getReservationData().getArrangementTitle());

                List<String> filteredArrangementAmountLabelArray = new ArrayList<>();
                for (MakeReservationArrangement ma : getArrangements()) {
                    if (ma.isActive()) {
                        filteredArrangementAmountLabelArray.add(ma.getStringLabel());
                    }
                }
                String[] finalArrangementAmountLabelArray = filteredArrangementAmountLabelArray.toArray(new String[filteredArrangementAmountLabelArray.size()]);
                // Position of the current selection among the active labels. It is -1 when the
                // selection is not active, and then the picker keeps its default; for example,
                // active labels ["2", "4", "6"] with "4" selected give 1.
                int currentArrangementLabelPosition = Arrays.asList(finalArrangementAmountLabelArray).indexOf(getSelectedArrangementAmount().getStringLabel());

                bottomSheetDialogFragment.setMinValue(0);
                // The maximum is the last index, so three active labels give a range of 0 to 2.
                bottomSheetDialogFragment.setMaxValue(finalArrangementAmountLabelArray.length - 1);
                bottomSheetDialogFragment.setDisplayedValues(finalArrangementAmountLabelArray);
                if (currentArrangementLabelPosition != -1)
                    bottomSheetDialogFragment.setSelectedValue(currentArrangementLabelPosition);

                bottomSheetDialogFragment.setOnAmountSelected(new AmountSelectedCallback() {
                    @Override
                    public void onAmountSelected(int selectedPosition) {
                        // The selection is stored by label and not by its position in the full
                        // list, because inactive items were skipped.
                        setSelectedArrangementAmount(finalArrangementAmountLabelArray[selectedPosition]);
                        setArrangementData();
                    }
                });
                break;
            case ADDITIONAL_PERSON:
                // Returns without configuring the sheet when there are no additionals to choose
                // from.
                if (getAdditionals().size() == 0)
                    return;

                bottomSheetDialogFragment.setTitle(getReservationData().getAdditionalTitle());

                List<String> filteredAdditionalAmountLabelArray = new ArrayList<>();
                for (MakeReservationArrangement ma : getAdditionals()) {
                    if (ma.isActive()) {
                        filteredAdditionalAmountLabelArray.add(ma.getStringLabel());
                    }
                }
                String[] finalAdditionalAmountLabelArray = filteredAdditionalAmountLabelArray.toArray(new String[filteredAdditionalAmountLabelArray.size()]);
                // Unlike the arrangement case, an additional amount may be unselected, so a null
                // selection gives -1.
                int currentAdditionalLabelPosition = getSelectedAdditionalAmount() != null ? Arrays.asList(finalAdditionalAmountLabelArray).indexOf(getSelectedAdditionalAmount().getStringLabel()) : -1;

                bottomSheetDialogFragment.setMinValue(0);
                bottomSheetDialogFragment.setMaxValue(finalAdditionalAmountLabelArray.length - 1);
                bottomSheetDialogFragment.setDisplayedValues(finalAdditionalAmountLabelArray);
                if (currentAdditionalLabelPosition != -1)
                    bottomSheetDialogFragment.setSelectedValue(currentAdditionalLabelPosition);

                bottomSheetDialogFragment.setOnAmountSelected(new AmountSelectedCallback() {
                    @Override
                    public void onAmountSelected(int selectedPosition) {
                        setSelectedAdditionalAmount(finalAdditionalAmountLabelArray[selectedPosition]);
                        setArrangementData();
                    }
                });
                break;
        }
    }

    /**
     * Lists all deals. Choosing one stores it and runs makeReservationCheck with the voucher code
     * and that deal.
     */
    private void showDealBottomSheet() {
        DealBottomSheetDialogFragment bottomSheetDialogFragment = new DealBottomSheetDialogFragment();
        bottomSheetDialogFragment.show(getActivity().getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
        // Runs the show transaction immediately so setTitle and setDeals reach an attached sheet.
        getActivity().getSupportFragmentManager().executePendingTransactions();

        bottomSheetDialogFragment.setTitle(getReservationData().getDealTitle());
        bottomSheetDialogFragment.setDeals(getDeals(), new DealSelectedCallback() {
            @Override
            public void onDealSelected(MakeReservationDeal makeReservationDeal) {
                setSelectedDeal(makeReservationDeal);
                makeReservationCheck();
            }
        });
    }

    /**
     * Builds one CalendarData per month starting from the current month: i = 0 is this month and i
     * = 2 is two months ahead.
     */
    private List<CalendarData> createDataList() {
        List<CalendarData> models = new ArrayList<>();
        for (int i = 0; i < calendarData.getCalendarAmount(); i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, i);

            // Without a voucher code, or when the deal has no availability entries, months are
            // built without availability data; otherwise each month receives the deal's
            // availability list.
            if (hasReservationNoVoucherCode() || getDealCalendarAvailability().getCalendarResponseAvailability().getCalendarAvailability().size() == 0) {
                models.add(new CalendarData(calendar, this));
            } else {
                models.add(new CalendarData(calendar, getDealCalendarAvailability().getCalendarResponseAvailability().getCalendarAvailability(), this));
            }
        }
        return models;
    }

    /**
     * Button Interactions
     */

    @OnClick({R.id.change_button, R.id.txt_arrangement, R.id.txt_num_of_entity, R.id.txt_additional_people})
    public void onClick(View v) {
        // Routes the four bound views to their actions, and change_button returns to the amount
        // step.
        switch (v.getId()) {
            case R.id.change_button:
                navigateTo(ReservationFragmentOption.SELECT_AMOUNT);
                break;
            case R.id.txt_num_of_entity:
                showItemPickerBottomSheet(ARRANGEMENT);
                break;
            case R.id.txt_additional_people:
                showItemPickerBottomSheet(ADDITIONAL_PERSON);
                break;
            case R.id.txt_arrangement:
                showDealBottomSheet();
                break;
        }
    }

    /**
     * Keeps the year, month and day of selectedDate, replaces the hour and minute, and zeroes the
     * seconds; milliseconds keep the value carried by selectedDate.
     */
    private Calendar createCalendar(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);

        return calendar;
    }

    @Override
    public void onDateSelected(Date date) {
        // Stored before the sheet opens because createCalendar reads it when a time arrives.
        selectedDate = date;
        showTimeBottomSheet(date);
    }

    /**
     * Sends the voucher code and the selected deal to the base class check.
     */
    private void makeReservationCheck() {
        makeReservationCheck(new MakeReservationBody(getVoucherCode(), getSelectedDeal()));
    }

}
