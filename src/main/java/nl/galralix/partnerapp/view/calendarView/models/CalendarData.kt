/*
 * Holds the settings and callbacks that ReservationCalendarView reads when it plots a month. These
 * cover the month to show, whether the view is collapsed to two weeks, which navigation arrows
 * appear, and the listener for month changes. Most fields are optional and start as null, and the
 * view treats a null flag the same as false. The parent adapter must be set to a
 * ReservationCalendarAdapter before plotCalendar runs, because plotCalendar casts it to that type.
 */
package nl.galralix.partnerapp.view.calendarView.models

import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import nl.galralix.partnerapp.interfaces.SelectReservationDateListener
import nl.galralix.partnerapp.models.CalendarAvailability
import nl.galralix.partnerapp.models.DayStyleProperties
import nl.galralix.partnerapp.view.calendarView.interfaces.CalendarViewCallback

class CalendarData {


    var targetCalendar: Calendar
        private set
    private var calendarAvailabilityList: ArrayList<CalendarAvailability>? = null
    var calendarViewCallback: CalendarViewCallback
        private set
    private var calendarCellBackgrounds: Map<Date, DayStyleProperties>? = null
    private var selectReservationDateListener: SelectReservationDateListener? = null
    /**
     * The view reads these only when it is not collapsed; null or false hides the matching arrow.
     */
    var hasNext: Boolean? = null
    var hasPrevious: Boolean? = null
    private var calendarAvailabilityData: Map<String, String>? = null
    private var parentAdapter: RecyclerView.Adapter<*>? = null

    constructor(
        targetCalendar: Calendar,
        calendarViewCallback: CalendarViewCallback
    ) {
        this.targetCalendar = targetCalendar
        this.calendarViewCallback = calendarViewCallback
    }

    constructor(
        targetCalendar: Calendar,
        calendarAvailabilityList: ArrayList<CalendarAvailability>?,
        calendarViewCallback: CalendarViewCallback
    ) {
        this.targetCalendar = targetCalendar
        this.calendarAvailabilityList = calendarAvailabilityList
        this.calendarViewCallback = calendarViewCallback
    }


    /**
     * Stays null until setIsCollapsed is called; plotCalendar shows the full month unless this is
     * exactly true.
     */
    private var isCollapsed: Boolean? = null

    var calendarAmount = 0
        private set

    /**
     * Returns this so the call can be chained with setParentAdapter.
     */
    fun setCalendarNumber(calendarAmount: Int): CalendarData {
        this.calendarAmount = calendarAmount
        return this
    }

    fun getParentAdapter(): RecyclerView.Adapter<*>? {
        return parentAdapter
    }

    fun setParentAdapter(parentAdapter: RecyclerView.Adapter<*>?): CalendarData {
        this.parentAdapter = parentAdapter
        return this
    }

    /**
     * When no list was given, each call returns a new empty list, so items added to the returned
     * list are not kept.
     */
    fun getCalendarAvailabilityList(): ArrayList<CalendarAvailability> {
        return calendarAvailabilityList ?: ArrayList<CalendarAvailability>()
    }

    fun setCalendarCellBackgrounds(calendarCellBackgrounds: Map<Date, DayStyleProperties>) {
        this.calendarCellBackgrounds = calendarCellBackgrounds
    }

    fun getCalendarCellBackgrounds(): Map<Date, DayStyleProperties>? {
        return calendarCellBackgrounds
    }

    fun setCalenderAvailabilityData(calendarAvailabilityData: Map<String, String>) {
        this.calendarAvailabilityData = calendarAvailabilityData
    }

    fun getCalenderAvailabilityData(): Map<String, String>? {
        return calendarAvailabilityData
    }

    fun setIsCollapsed(isCollapsed: Boolean) {
        this.isCollapsed = isCollapsed
    }

    fun getIsCollapsed(): Boolean? {
        return isCollapsed
    }

    /**
     * The navigation buttons look this up when clicked, so a listener set after plotCalendar still
     * takes effect.
     */
    fun setSelectReservationDateListener(listener: SelectReservationDateListener) {
        selectReservationDateListener = listener
    }

    fun getSelectReservationDateListener(): SelectReservationDateListener? {
        return selectReservationDateListener
    }
}
