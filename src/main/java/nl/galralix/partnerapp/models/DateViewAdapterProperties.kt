/*
 * Bundles what a calendar day-grid adapter needs: the days to show, the target calendar, a parent
 * adapter and a view callback. Three constructors fill different subsets. The reservation one
 * takes a ReservationCalendarAdapter and pulls availabilities, cell backgrounds and availability
 * data from a CalendarData. The other two set parentAdapter instead and leave the reservation
 * adapter and both maps null. The days and availabilityArrayList getters turn a missing list into
 * an empty one, so readers never get null from them.
 */
package nl.galralix.partnerapp.models

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import nl.galralix.partnerapp.view.calendarView.adapter.CalendarViewListAdapter
import nl.galralix.partnerapp.view.calendarView.adapter.reservation.ReservationCalendarAdapter
import nl.galralix.partnerapp.view.calendarView.interfaces.CalendarViewCallback
import nl.galralix.partnerapp.view.calendarView.models.CalendarData

class DateViewAdapterProperties {

    private var _days: List<Date>? = null
    var targetCalendar: Calendar
        private set
    var parentAdapter: CalendarViewListAdapter? = null
        private set
    private var _availabilityArrayList: ArrayList<CalendarAvailability>? = null
    var calendarViewCallback: CalendarViewCallback? = null
        private set
    var reservationParentAdapter: ReservationCalendarAdapter? = null
        private set
    var calendarViewCellBackgrounds: Map<Date, DayStyleProperties>? = null
    var calendarAvailabilityData: Map<String, String>? = null

    /**
     * With no days given, each read builds a new empty list, so anything added to it is not kept.
     */
    val days: List<Date>
        get() = this._days ?: ArrayList()

    /**
     * A stored list is returned as is, so changes to it are shared. With no list stored, each read
     * gives a new empty one that is not kept.
     */
    val availabilityArrayList: ArrayList<CalendarAvailability>
        get() = this._availabilityArrayList ?: ArrayList()

    /**
     * This is the only constructor that sets reservationParentAdapter and the two maps;
     * parentAdapter stays null.
     */
    constructor(days: List<Date>?, targetCalendar: Calendar, reservationCalendarAdapter: ReservationCalendarAdapter?,
                calendarData: CalendarData) {

        this._days = days
        this.targetCalendar = targetCalendar
        this.reservationParentAdapter = reservationCalendarAdapter
        this._availabilityArrayList = calendarData.getCalendarAvailabilityList()
        this.calendarViewCallback = calendarData.calendarViewCallback
        this.calendarViewCellBackgrounds = calendarData.getCalendarCellBackgrounds()
        this.calendarAvailabilityData = calendarData.getCalenderAvailabilityData()
    }

    /**
     * Leaves availabilities unset, so availabilityArrayList reads as empty and both maps stay
     * null.
     */
    constructor(days: List<Date>?, targetCalendar: Calendar, parentAdapter: CalendarViewListAdapter?,
                calendarViewCallback: CalendarViewCallback) {

        this._days = days
        this.targetCalendar = targetCalendar
        this.parentAdapter = parentAdapter
        this.calendarViewCallback = calendarViewCallback
    }

    //If we want to get availabilities
    constructor(days: List<Date>?, targetCalendar: Calendar, parentAdapter: CalendarViewListAdapter?,
                availabilityArrayList: ArrayList<CalendarAvailability>?,
                calendarViewCallback: CalendarViewCallback) {

        this._days = days
        this.targetCalendar = targetCalendar
        this.parentAdapter = parentAdapter
        this._availabilityArrayList = availabilityArrayList
        this.calendarViewCallback = calendarViewCallback
    }
}
