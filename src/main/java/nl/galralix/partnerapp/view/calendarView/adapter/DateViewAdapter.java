/*
 * Lays out the day cells of one month in a RecyclerView and colours, labels and enables them. The
 * constructor takes the days, target calendar, callback, parent adapter and availability list from
 * DateViewAdapterProperties and parses each availability's yyyy-MM-dd date. Binding decides for
 * each day whether it is hidden, grayed out or set up through setView, which attaches the click
 * handler and applies the availability colour and label. Cells given a colour are recorded in
 * cellViewsReference and other set-up cells in cellViews, and resetCellState uses these lists to
 * undo a selection. A tap first asks the parent adapter to reset every month, then highlights the
 * tapped cell and reports its date to the callback.
 */
package nl.galralix.partnerapp.view.calendarView.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.models.CalendarAvailability;
import nl.galralix.partnerapp.models.DateViewAdapterProperties;
import nl.galralix.partnerapp.models.ViewHolderReference;
import nl.galralix.partnerapp.view.calendarView.interfaces.CalendarViewCallback;

public class DateViewAdapter extends RecyclerView.Adapter<DateViewAdapter.ViewHolder> {

    /**
     * Shared by all binds: onBindViewHolder moves it to each cell's date before reading month and
     * day, so its value only holds for the cell bound last.
     */
    private Calendar targetCalendar;
    /**
     * Month of the target calendar as passed in, captured before any bind moves the calendar;
     * cells from other months are hidden by comparing against it.
     */
    private int targetMonth;
    private Context context;

    //View cell properties
    private List<Date> dateList;

    //View cell adapter
    private CalendarViewListAdapter parentAdapter;

    //View cell callback
    private CalendarViewCallback calendarViewCallback;

    //View cells
    private ArrayList<ViewHolder> cellViews = new ArrayList<>();

    //View cells reference
    private ArrayList<ViewHolderReference> cellViewsReference = new ArrayList<>();

    //Date availability information
    private ArrayList<CalendarAvailability> availabilityArrayList;

    public DateViewAdapter(DateViewAdapterProperties p) {
        this.dateList = p.getDays();
        this.targetCalendar = p.getTargetCalendar();
        this.targetMonth = targetCalendar.get(Calendar.MONTH);
        this.calendarViewCallback = p.getCalendarViewCallback();
        this.parentAdapter = p.getParentAdapter();

        // A null list is swapped for an empty one, so the size checks and loops below never see
        // null.
        if (p.getAvailabilityArrayList() == null) {
            this.availabilityArrayList = new ArrayList<>();
        } else {
            this.availabilityArrayList = p.getAvailabilityArrayList();
        }

        // Runs after availabilityArrayList is assigned, since it parses the dates of that list.
        setAbsoluteDate();
    }

    /**
     * Reset view cells to default state
     */
    public void resetCellState() {
        // When any coloured cell is recorded, only those cells get their availability colour back
        // and plain cells keep whatever they show; when none is recorded, every cell in cellViews
        // goes back to blue.
        if (cellViewsReference.size() != 0) {
            for (ViewHolderReference ref : cellViewsReference) {
                ViewHolder cell = (ViewHolder) ref.getViewHolder();
                setColor(cell, ref.getBackgroundColor());
            }
        } else {
            for (ViewHolder view : cellViews) {
                view.main_view.setBackgroundResource(R.drawable.calendar_rectangle_blue);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept so onBindViewHolder can load the gray drawable.
        this.context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.custom_calendar_day, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Date monthDate = dateList.get(position);
        // Moves the shared calendar to this day, so the month and day-of-month reads below refer
        // to it.
        targetCalendar.setTime(monthDate);
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if (monthDate != null) {
            int displayMonth = targetCalendar.get(Calendar.MONTH);

            //Hide days outside the target month
            holder.main_view.setVisibility(displayMonth != targetMonth ? View.GONE : View.VISIBLE);

            //Same day of month as today and later days are clickable, earlier days are grayed out
            if (targetCalendar.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)) {
                // Only the day of month is compared, so when today is the 12th every listed 12th
                // reaches setView, even one in an earlier month; any other day before the current
                // moment is grayed out and disabled.
                setView(holder, monthDate);
            } else if (monthDate.before(date)) {
                // Recycled holders that were disabled here are re-enabled by setView.
                holder.main_view.setBackground(ContextCompat.getDrawable(context, R.drawable.calendar_rectangle_gray));
                holder.main_view.setEnabled(false);
            } else {
                setView(holder, monthDate);
            }
        }

        // Read from the shared calendar, which now points at this cell's date.
        int day = targetCalendar.get(Calendar.DAY_OF_MONTH);
        holder.day_text.setText(String.valueOf(day));
    }

    /**
     * Set calendar cell click listener
     */
    private void setView(ViewHolder holder, Date date) {
        // Appends on every call; resetCellState turns all listed cells blue when no coloured cell
        // is recorded.
        cellViews.add(holder);
        holder.main_view.setEnabled(true);
        // Blue is the default; setBackgroundColor below may replace it with the availability
        // colour.
        holder.main_view.setBackgroundResource(R.drawable.calendar_rectangle_blue);
        holder.main_view.setOnClickListener(v -> {
            // Clears highlights in every month first, which also restores this cell's own
            // availability colour before the selected look is applied.
            if (parentAdapter != null)
                parentAdapter.resetCellState();

            // When any coloured cell exists, only a tapped cell whose position matches a recorded
            // one with a soft colour gets a selected drawable; any other tap keeps the colour set
            // by the reset.
            if (cellViewsReference.size() != 0) {
                for (ViewHolderReference ref : cellViewsReference) {
                    if (holder.getAdapterPosition() == ref.getPosition()) {
                        switch (ref.getBackgroundColor()) {
                            case "positive-soft":
                                holder.main_view.setBackgroundResource(R.drawable.calendar_rectangle_positive_soft_selected);
                                break;

                            case "warning-soft":
                                holder.main_view.setBackgroundResource(R.drawable.calendar_rectangle_warning_soft_selected);
                                break;

                            case "negative-soft":
                                holder.main_view.setBackgroundResource(R.drawable.calendar_rectangle_negative_soft_selected);
                                break;

                            default:
                                break;
                        }
                    }
                }
            } else {
                holder.main_view.setBackgroundResource(R.drawable.calendar_rectangle_selected);
            }

            if (calendarViewCallback != null) {
                // Reports the date captured when this cell was bound.
                calendarViewCallback.onDateSelected(date);
            }
        });

        setBackgroundColor(holder, date);

        setAdditionalInformation(holder, date);
    }

    /**
     * Convert date string resource to available date object(s)
     */
    private void setAbsoluteDate() {
        if (availabilityArrayList.size() != 0) {
            for (CalendarAvailability calendarAvailability : availabilityArrayList) {
                setAbsoluteDate(calendarAvailability);
            }
        }
    }

    /**
     * Convert date string resource to available date object
     */
    private void setAbsoluteDate(CalendarAvailability calendarAvailability) {
        // Expects a four-digit year, month and day joined by dashes, read in the default time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(calendarAvailability.getDate());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            // Only reached when parsing succeeds.
            calendarAvailability.setAbsoluteData(calendar);
        } catch (ParseException e) {
            // An entry whose date fails to parse is reported to Crashlytics and keeps no absolute
            // date; the remaining entries are still processed.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Set calendar cell color and add to list
     */
    private void setBackgroundColor(ViewHolder holder, Date date) {
        Calendar selectedCal = Calendar.getInstance();
        selectedCal.setTime(date);

        // An empty colour means the date has no availability entry, and such a cell is neither
        // recorded nor recoloured.
        if (availabilityArrayList.size() != 0 && !getTargetColor(date).equals("")) {
            String color = getTargetColor(date);
            // The adapter position stored here is what the click handler later matches against the
            // tapped holder.
            cellViewsReference.add(new ViewHolderReference(holder.getAdapterPosition(), holder, color));
            setColor(holder, color);
        }
    }

    /**
     * Set calendar cell color
     */
    private void setColor(ViewHolder holder, String color) {
        // A colour name matching none of these branches leaves the current background unchanged.
        if (color.equals("positive-soft")) {
            holder.main_view.setBackgroundResource(R.drawable.calendar_rectangle_positive_soft);
        } else if (color.equals("negative-soft")) {
            holder.main_view.setBackgroundResource(R.drawable.calendar_rectangle_negative_soft);
        } else if (color.equals("negative")) {
            holder.main_view.setBackgroundResource(R.drawable.calendar_rectangle_negative);
        } else if (color.equals("warning-soft")) {
            holder.main_view.setBackgroundResource(R.drawable.calendar_rectangle_negative_soft);
        } else if (color.equals("warning")) {
            holder.main_view.setBackgroundResource(R.drawable.calendar_rectangle_warning);
        }
    }

    /**
     * Return predefined calendar cell color for date or empty string
     */
    private String getTargetColor(Date date) {

        Calendar selectedCal = Calendar.getInstance();
        selectedCal.setTime(date);
        for (CalendarAvailability calendarAvailability : availabilityArrayList) {
            // Matching is by formatted string, so the entry's date must use exactly this
            // yyyy-MM-dd form; the first matching entry wins.
            if (new SimpleDateFormat("yyyy-MM-dd").format(selectedCal.getTime()).equals(calendarAvailability.getDate())) {
                return calendarAvailability.getCalendar_color();
            }
        }
        return "";
    }

    /**
     * Add predefined date(s) information to day grid
     */
    private void setAdditionalInformation(ViewHolder holder, Date date) {
        Calendar selectedCal = Calendar.getInstance();
        selectedCal.setTime(date);
        if (availabilityArrayList.size() != 0) {
            for (CalendarAvailability calendarAvailability : availabilityArrayList) {
                // Every matching entry overwrites the label, so with duplicate dates the last one
                // is shown.
                if (new SimpleDateFormat("yyyy-MM-dd").format(selectedCal.getTime()).equals(calendarAvailability.getDate())) {
                    holder.reservation_text.setText(calendarAvailability.getCalendar_label());
                    holder.reservation_text.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return dateList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView day_text;
        TextView reservation_text;
        LinearLayout main_view;

        public ViewHolder(@NonNull View v) {
            super(v);
            this.day_text = v.findViewById(R.id.day_textView);
            this.reservation_text = v.findViewById(R.id.reservation_textView);
            this.main_view = v.findViewById(R.id.day_cell_main);
        }
    }
}
