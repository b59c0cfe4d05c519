/*
 * Compound view that inflates a calendar layout into itself and draws one month as a seven-column
 * grid of dates starting on Monday. plotCalendar builds the list of cell dates, with leading days
 * from the month before and trailing days to fill the last week. It hands them, with the caller's
 * availability data and callback, to a new DateViewAdapter and sets the month title and the
 * localized weekday header. The adapter is kept in a field so resetCellState can reach the current
 * one. Child views are looked up once in the constructor, so they exist before any plot.
 */
package nl.galralix.partnerapp.view.calendarView.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.GridSpacingItemDecoration;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.DateViewAdapterProperties;
import nl.galralix.partnerapp.utils.localeHandler.LocaleHandler;
import nl.galralix.partnerapp.view.calendarView.adapter.CalendarViewListAdapter;
import nl.galralix.partnerapp.view.calendarView.adapter.DateViewAdapter;
import nl.galralix.partnerapp.view.calendarView.models.CalendarData;
import nl.galralix.partnerapp.view.calendarView.models.WeekDaysSet;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.DAY_OF_WEEK;

public class CalendarView extends LinearLayout {

    // UI Elements
    TextView mondayTextView, tuesdayTextView, wednesdayTextView, thursdayTextView, fridayTextView, saturdayTextView, sundayTextView;
    LinearLayout header;
    ImageView previousButton, nextButton;
    RecyclerView dateRecyclerView;
    TextView titleMonthTextView;
    Button todayButton;

    // Date Adapter for date recyclerView
    DateViewAdapter dateViewAdapter;

    /**
     * Shared locale source; only its selected language tag is read, when the weekday header is
     * set.
     */
    private LocaleHandler localeHandler = LocaleHandler.getInstance();

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context, attrs);
    }

    private void assignUiElements() {
        header = findViewById(R.id.calendar_header);
        previousButton = findViewById(R.id.calendar_prev_button);
        nextButton = findViewById(R.id.calendar_next_button);
        dateRecyclerView = findViewById(R.id.dates_recyclerview);
        titleMonthTextView = findViewById(R.id.month_title_textView);
        mondayTextView = findViewById(R.id.monday_textView);
        tuesdayTextView = findViewById(R.id.tuesday_textView);
        wednesdayTextView = findViewById(R.id.wednesday_textView);
        thursdayTextView = findViewById(R.id.thursday_textView);
        fridayTextView = findViewById(R.id.friday_textView);
        saturdayTextView = findViewById(R.id.saturday_textView);
        sundayTextView = findViewById(R.id.sunday_textView);
    }

    /**
     * Inflating with this view as root attaches the layout as children, which assignUiElements
     * then looks up, so the two calls must stay in this order.
     */
    private void initControl(Context context, AttributeSet attrs) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.calendar_layout, this);
        assignUiElements();
    }

    /**
     * Forwards to the current adapter; before the first plotCalendar there is none and the call
     * does nothing.
     */
    public void resetCellState() {
        if(dateViewAdapter != null) {
            dateViewAdapter.resetCellState();
        }
    }

    /**
     * The passed calendar is cloned before its day is moved, so the caller's instance keeps its
     * value; its month decides which month is drawn.
     */
    public void plotCalendar(Calendar calendar, CalendarData calendarData) {
        setHeaderDaysText();
        ArrayList<Date> cells = new ArrayList<>();
        Calendar calendarCopy = (Calendar) calendar.clone();

        // Determine the number of days preceding the beginning of the month
        calendarCopy.set(DAY_OF_MONTH, 1);
        // Offset of the 1st from Monday, in Calendar's numbering where SUNDAY is 1 and MONDAY is
        // 2: a month starting on Wednesday (4) gets 2 leading cells.
        int monthBeginningCell = calendarCopy.get(DAY_OF_WEEK) - Calendar.MONDAY;

        // Sunday would give 1 - 2 = -1, but in a Monday-first grid it is the last column, so it
        // needs 6 leading cells.
        if((calendarCopy.get(DAY_OF_WEEK) == Calendar.SUNDAY)) {
            monthBeginningCell = 6;
        }

        // Compute the calendar display array, using a loop that adds one day on each iteration
        calendarCopy.add(DAY_OF_MONTH, -monthBeginningCell);
        // Rows needed: one for the first week, plus the remaining days divided by 7, rounded up.
        // For 31 days starting on Wednesday: 31 - (7 - 2) = 26, and 26 / 7.0 rounds up to 4, so 5
        // rows. A 30-day month starting on Sunday gives 30 - 1 = 29, up to 5, so 6 rows.
        int maxNumberOfDays = (int) (1+Math.ceil((calendar.getActualMaximum(Calendar.DAY_OF_MONTH)-(7-monthBeginningCell))/7.0));
        // Rows times seven gives the cell count, so the grid always ends on a Sunday; the loop
        // below fills it with consecutive days from the shifted start.
        maxNumberOfDays = 7*maxNumberOfDays;
        while(cells.size() < maxNumberOfDays) {
            cells.add(calendarCopy.getTime());
            calendarCopy.add(DAY_OF_MONTH, 1);
        }

        DateViewAdapterProperties dateViewAdapterProperties;
        // The availability list is read with size(), so it must not be null; when it is empty the
        // constructor without it is used. The parent adapter is cast, so it must be a
        // CalendarViewListAdapter.
        if(calendarData.getCalendarAvailabilityList().size() != 0)
            dateViewAdapterProperties = new DateViewAdapterProperties(cells, calendar, (CalendarViewListAdapter) calendarData.getParentAdapter(), calendarData.getCalendarAvailabilityList(), calendarData.getCalendarViewCallback());
        else
            dateViewAdapterProperties = new DateViewAdapterProperties(cells, calendar, (CalendarViewListAdapter) calendarData.getParentAdapter(), calendarData.getCalendarViewCallback());
        // Items recyclerview

        dateViewAdapter = new DateViewAdapter(dateViewAdapterProperties);
        // Seven columns line the cells up under the Monday-to-Sunday header.
        dateRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        // Adds the decoration only once, so repeated plotting on the same view keeps the spacing.
        if(dateRecyclerView.getItemDecorationCount() == 0)
            dateRecyclerView.addItemDecoration(new GridSpacingItemDecoration(7, Utils.dpToPx(2)));
        dateRecyclerView.setAdapter(dateViewAdapter);

        // No locale is given, so the default locale names the month; the pattern yields day name,
        // month name and year separated by commas, and the title keeps the last two.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE,MMMM,yyyy");
        String month = dateFormat.format(calendar.getTime());
        String[] monthValues = month.split(",");
        titleMonthTextView.setText(String.format("%s %s", monthValues[1], monthValues[2]));
    }

    private void setHeaderDaysText() {
        // Only the part before the first hyphen counts, so a tag such as en-GB picks the en set;
        // any language without a case keeps the first set.
        String language = localeHandler.getSelectedLanguage().split("-")[0];
        WeekDaysSet weekDaysSet = new WeekDaysSet("Ma", "Di", "Wo", "Do", "Vr", "Za", "Zo");
        switch (language) {
            case "de":
                weekDaysSet = new WeekDaysSet("Mo", "Di", "Mi", "Do", "Ve", "Sa", "So");
                break;

            case "en":
                weekDaysSet = new WeekDaysSet("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun");
                break;

            case "fr":
                weekDaysSet = new WeekDaysSet("Lu", "Ma", "Me", "Je", "Ve", "Sa", "Di");
                break;
        }
        setHeaderText(weekDaysSet);
    }

    /**
     * Each header view gets the matching day of the set, Monday first, to follow the column order
     * of the grid.
     */
    private void setHeaderText(WeekDaysSet weekDaysSet) {
        mondayTextView.setText(weekDaysSet.getMonday());
        tuesdayTextView.setText(weekDaysSet.getTuesday());
        wednesdayTextView.setText(weekDaysSet.getWednesday());
        thursdayTextView.setText(weekDaysSet.getThursday());
        fridayTextView.setText(weekDaysSet.getFriday());
        saturdayTextView.setText(weekDaysSet.getSaturday());
        sundayTextView.setText(weekDaysSet.getSunday());
    }

}
