/*
 * Feeds a RecyclerView in which each row inflates a ReservationCalendarView and plots one
 * CalendarData into it. Before binding, each item is passed through setParentAdapter(this), and
 * the returned data is what gets plotted. Every bound calendar view is remembered, so
 * resetCellState can restore all plotted months in one call. updateList swaps the whole list and
 * redraws every row.
 */
package nl.galralix.partnerapp.view.calendarView.adapter.reservation

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nl.galralix.partnerapp.R
import nl.galralix.partnerapp.view.calendarView.models.CalendarData
import nl.galralix.partnerapp.view.calendarView.view.ReservationCalendarView

class ReservationCalendarAdapter(private var dataList: List<CalendarData>) :
    RecyclerView.Adapter<ReservationCalendarAdapter.ViewHolder>() {

    /**
     * Gets an entry on every bind, so a recycled row's view may be listed more than once.
     */
    private val calendarViewList = ArrayList<ReservationCalendarView>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(dataList: List<CalendarData>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    /**
     * Forwards the reset to each remembered month view, not only the visible ones.
     */
    fun resetCellState() {
        for(view in calendarViewList) {
            view.resetCellState()
        }
        }

    inner class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        var calendarView: ReservationCalendarView = view.findViewById(R.id.calendar_view)

        fun bind(calendarData: CalendarData) {
            calendarView.plotCalendar(calendarData.targetCalendar, calendarData)
            calendarViewList.add(calendarView)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_calendar_reservation_view_cell, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The value bound is whatever setParentAdapter returns.
        viewHolder.bind(dataList[position].setParentAdapter(this))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
