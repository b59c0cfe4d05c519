/*
 * Shows a reservation calendar as a single-entry RecyclerView and reports picked dates. At view
 * creation it shows the current month, with the list still hidden. The host stores links, day
 * styles, the collapsed flag and a listener in the fields. refreshView then builds the month named
 * by links, applies that stored state and the availability data to it, and swaps it into the
 * adapter. A selected date is written to ReservationConfig as text before the listener is told.
 */
package nl.galralix.partnerapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import nl.galralix.partnerapp.R
import nl.galralix.partnerapp.interfaces.SelectReservationDateListener
import nl.galralix.partnerapp.models.DayStyleProperties
import nl.galralix.partnerapp.models.Links
import nl.galralix.partnerapp.utils.ReservationConfig
import nl.galralix.partnerapp.view.calendarView.adapter.reservation.ReservationCalendarAdapter
import nl.galralix.partnerapp.view.calendarView.interfaces.CalendarViewCallback
import nl.galralix.partnerapp.view.calendarView.models.CalendarData

class SelectReservationDateFragment : Fragment(), CalendarViewCallback {
    private var reservationCalendarAdapter: ReservationCalendarAdapter? = null
    var dateRecyclerView: RecyclerView? = null
    private var selectReservationDateListener: SelectReservationDateListener? = null
    var formatter: SimpleDateFormat? = null
    /**
     * Keyed by Date. Entries are only added or overwritten, and the whole map goes to the calendar
     * on every refresh.
     */
    var backgroundForDateTimeMap: MutableMap<Date, DayStyleProperties> = hashMapOf()
    /**
     * Copied into the calendar entry on each refresh, so changing it only shows after the next
     * refreshView.
     */
    var isCollapsed:Boolean = true
    /**
     * Decides which month refreshView builds and whether next and previous navigation is offered.
     */
    private var links:Links? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_select_date_reservation, container, false)
        dateRecyclerView = view.findViewById(R.id.date_recyclerView)
        // Numeric year-month-day pattern, used for the text stored in ReservationConfig.
        formatter = SimpleDateFormat("yyyy-MM-dd", Locale("nl_NL"))
        // Stays hidden until refreshView first runs.
        dateRecyclerView?.visibility = View.GONE
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadCalendars()
    }

    private fun loadCalendars() {
        // The first list holds the current date with no availability or styling; refreshView
        // replaces it.
        val adapter = ReservationCalendarAdapter(createDataList())
        reservationCalendarAdapter = adapter
        dateRecyclerView?.layoutManager = LinearLayoutManager(activity)
        dateRecyclerView?.adapter = adapter
        dateRecyclerView?.setHasFixedSize(true)
    }

    private fun createDataList(): List<CalendarData> {
        return arrayListOf<CalendarData>().apply {
            add(CalendarData(Calendar.getInstance(), this@SelectReservationDateFragment))
        }
    }

    /**
     * month is a 0-based Calendar month. If it differs from the current month, the day is set to 1
     * first. That stops rollover: on the 31st, setting index 1 (February) would move a lenient
     * Calendar into March. Only the month is compared, so the current month in another year keeps
     * today's day.
     */
    private fun createDataList(month: Int, year: Int): List<CalendarData> {


        return arrayListOf<CalendarData>().apply {
            var calendar = Calendar.getInstance()
            if (calendar[Calendar.MONTH] != month) calendar = Calendar.getInstance().apply {
                set(Calendar.DAY_OF_MONTH, 1)
            }
            calendar[Calendar.MONTH] = month
            calendar[Calendar.YEAR] = year
            add(
                CalendarData(
                    calendar,
                    this@SelectReservationDateFragment
                )
            )
        }
    }

    override fun onDateSelected(selectedDate: Date?) {
        if (selectedDate != null) {
            // The listener is told only after the shared config holds the date; a null selection
            // changes nothing.
            ReservationConfig.selectedDate = formatter!!.format(selectedDate)
            selectReservationDateListener?.onSelectDate(selectedDate)
        }
    }

    fun setBackgroundDrawableForDate(date: Date, dayStyleProperties: DayStyleProperties){
        backgroundForDateTimeMap[date] = dayStyleProperties
    }

    fun setIsCollapsed(isCollapsed: Boolean) {
        this.isCollapsed = isCollapsed
    }

    fun getIsCollapsed(): Boolean {
        return isCollapsed
    }

    fun setListener(selectReservationDateListener: SelectReservationDateListener) {
        this.selectReservationDateListener = selectReservationDateListener
    }

    fun setLinks(links: Links) {
        this.links = links
    }

    /**
     * Builds a month only when links give a year and month that are both above -1; otherwise the
     * list stays null and the adapter keeps what it shows.
     */
    fun refreshView(calendarAvailabilityData: Map<String, String>) {
        dateRecyclerView?.visibility = View.VISIBLE
        val month = links?.self?.month
        val year = links?.self?.year

        var list: List<CalendarData>? = null
        if (year != null && month != null) {
            if(year > -1 && month > -1) {
                // The month from links is treated as 1-based, so month 3 becomes Calendar index 2.
                list = createDataList(month -1, year)
            }
        }
        // Only the single entry is configured; next and previous are offered only when links hold
        // those targets.
        list?.first()?.apply {
            setCalendarCellBackgrounds(backgroundForDateTimeMap)
            setCalenderAvailabilityData(calendarAvailabilityData)
            setIsCollapsed(this@SelectReservationDateFragment.isCollapsed)
            hasNext = links?.next != null
            hasPrevious = links?.previous != null
            this@SelectReservationDateFragment.selectReservationDateListener?.let {
                setSelectReservationDateListener(it)
            }
        }
        // Replaces the adapter's list, so the configured month is what is shown.
        list?.let {
            reservationCalendarAdapter?.updateList(it)
        }

    }
}
