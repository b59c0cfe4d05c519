/*
 * Hosts a single CalendarView inflated from fragment_calendar_view and bound to its field with
 * ButterKnife. A caller supplies the date callback through setCallback, which returns the fragment
 * so the call can be chained onto construction.
 */
package nl.galralix.partnerapp.view.calendarView.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.view.calendarView.interfaces.CalendarViewCallback;
import nl.galralix.partnerapp.view.calendarView.view.CalendarView;

public class CalendarViewFragment extends Fragment {

    @BindView(R.id.calendar_view)
    CalendarView calendarView;

    CalendarViewCallback calendarViewCallback;

    public CalendarViewFragment setCallback(CalendarViewCallback calendarViewCallback) {
        this.calendarViewCallback = calendarViewCallback;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_calendar_view, container, false);
        // Fills calendarView from the inflated layout, so it has to run before that field is used.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The values built here are not passed on to the calendar view
        HashSet<Date> events = new HashSet<>();
        events.add(Calendar.getInstance().getTime());
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 2);
    }
}
