/*
 * Feeds a RecyclerView with one cell per CalendarData item, each cell holding a CalendarView that
 * plots that item's target calendar. Every bound CalendarView is remembered in calendarViewList,
 * so resetCellState can clear selections in all months at once, for example when a day in one
 * month is tapped and the other months must drop their highlight.
 */
package nl.galralix.partnerapp.view.calendarView.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.view.calendarView.models.CalendarData;
import nl.galralix.partnerapp.view.calendarView.view.CalendarView;

public class CalendarViewListAdapter extends RecyclerView.Adapter<CalendarViewListAdapter.ViewHolder> {

    private List<CalendarData> dataList;

    /**
     * Grows by one entry on every bind, and resetCellState walks all of its entries.
     */
    private List<CalendarView> calendarViewList = new ArrayList<>();

    public CalendarViewListAdapter(List<CalendarData> dataList) {
        this.dataList = dataList;
    }

    /**
     * @param dataList List containing calendar data for given affected calendar
     */
    public void addUpdateData(List<CalendarData> dataList) {
        // Replaces the list reference and redraws every row, because notifyDataSetChanged gives no
        // finer change information.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Set all previously made selections back to their default state
     */
    public void resetCellState() {
        for (CalendarView calendarView : calendarViewList) {
            calendarView.resetCellState();
        }
    }

    @Override
    public CalendarViewListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_view_cell, parent, false);
        return new CalendarViewListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CalendarViewListAdapter.ViewHolder holder, int position) {
        // The item is handed this adapter through setParentAdapter, and the result of that call is
        // what gets plotted.
        holder.bind(dataList.get(position).setParentAdapter(this));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        CalendarView calendarView;

        ViewHolder(View view) {
            super(view);
            this.calendarView = view.findViewById(R.id.calendar_view);
        }

        public void bind(CalendarData calendarData) {
            //Plot clickable calendar cells
            calendarView.plotCalendar(calendarData.getTargetCalendar(), calendarData);

            //add view to list
            calendarViewList.add(calendarView);
        }
    }
}
