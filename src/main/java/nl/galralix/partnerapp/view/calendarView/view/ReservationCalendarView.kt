/*
 * Draws a month, or two weeks of it, as a seven-column grid of dates that starts on Monday, with
 * weekday headers, a month-and-year title and previous/next arrows. Construction inflates the
 * layout and looks up the child views. plotCalendar then runs in order: it sets the header texts,
 * sets arrow visibility and click handlers, builds the date list, puts a new
 * ReservationDateViewAdapter on the recycler, and sets the title. All settings come from a
 * CalendarData, whose parent adapter and listener are used to build the date adapter and to change
 * month.
 */
package nl.galralix.partnerapp.view.calendarView.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.math.ceil
import nl.galralix.partnerapp.R
import nl.galralix.partnerapp.extensions.removeItemDecorations
import nl.galralix.partnerapp.helpers.GridSpacingItemDecoration
import nl.galralix.partnerapp.helpers.Utils
import nl.galralix.partnerapp.models.DateViewAdapterProperties
import nl.galralix.partnerapp.utils.localeHandler.LocaleHandler
import nl.galralix.partnerapp.view.calendarView.adapter.reservation.ReservationCalendarAdapter
import nl.galralix.partnerapp.view.calendarView.adapter.reservation.ReservationDateViewAdapter
import nl.galralix.partnerapp.view.calendarView.models.CalendarData
import nl.galralix.partnerapp.view.calendarView.models.WeekDaysSet

class ReservationCalendarView : LinearLayout {

    private var header: LinearLayout? = null
    private var dateRecyclerView: RecyclerView? = null
    private var previousButton: ImageView? = null
    private var nextButton: ImageView? = null
    private var titleMonthTextView: TextView? = null
    private var mondayTextView: TextView? = null
    private var tuesdayTextView: TextView? = null
    private var wednesdayTextView: TextView? = null
    private var thursdayTextView: TextView? = null
    private var fridayTextView: TextView? = null
    private var saturdayTextView: TextView? = null
    private var sundayTextView: TextView? = null
    private var dateViewAdapter: ReservationDateViewAdapter? = null
    private val localeHandler = LocaleHandler.getInstance()
    /**
     * These are the positions of month and year in the comma-separated string that setTitle
     * builds.
     */
    private val MONTH_INDEX = 1
    private val YEAR_INDEX = 2

    /**
     * This is the only constructor; it inflates the layout and looks up the child views at once.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initControl(context, attributeSet)
    }


    fun getHeader(): LinearLayout? {
        return header
    }

    /**
     * Replacing a view here redirects later plot calls to the new view, because assignUiElements
     * does not run again.
     */
    fun setHeader(header: LinearLayout?) {
        this.header = header
    }

    fun getPreviousButton(): ImageView? {
        return previousButton
    }

    fun setPreviousButton(previousButton: ImageView?) {
        this.previousButton = previousButton
    }

    fun getNextButton(): ImageView? {
        return nextButton
    }

    fun setNextButton(nextButton: ImageView?) {
        this.nextButton = nextButton
    }


    fun getTitleMonthTextView(): TextView? {
        return titleMonthTextView
    }

    fun setTitleMonthTextView(titleMonthTextView: TextView?) {
        this.titleMonthTextView = titleMonthTextView
    }

    fun getMondayTextView(): TextView? {
        return mondayTextView
    }

    fun setMondayTextView(mondayTextView: TextView?) {
        this.mondayTextView = mondayTextView
    }

    fun getTuesdayTextView(): TextView? {
        return tuesdayTextView
    }

    fun setTuesdayTextView(tuesdayTextView: TextView?) {
        this.tuesdayTextView = tuesdayTextView
    }

    fun getWednesdayTextView(): TextView? {
        return wednesdayTextView
    }

    fun setWednesdayTextView(wednesdayTextView: TextView?) {
        this.wednesdayTextView = wednesdayTextView
    }

    fun getThursdayTextView(): TextView? {
        return thursdayTextView
    }

    fun setThursdayTextView(thursdayTextView: TextView?) {
        this.thursdayTextView = thursdayTextView
    }

    fun getFridayTextView(): TextView? {
        return fridayTextView
    }

    fun setFridayTextView(fridayTextView: TextView?) {
        this.fridayTextView = fridayTextView
    }

    fun getSaturdayTextView(): TextView? {
        return saturdayTextView
    }

    fun setSaturdayTextView(saturdayTextView: TextView?) {
        this.saturdayTextView = saturdayTextView
    }

    fun getSundayTextView(): TextView? {
        return sundayTextView
    }

    fun setSundayTextView(textView: TextView?) {
        this.sundayTextView = textView
    }

    fun getDateRecyclerView(): RecyclerView? {
        return dateRecyclerView
    }

    fun setDateRecyclerView(dateRecyclerView: RecyclerView?) {
        this.dateRecyclerView = dateRecyclerView
    }

    fun getDateViewAdapter() : ReservationDateViewAdapter?{
        return dateViewAdapter
    }

    fun setDateViewAdapter(dateViewAdapter : ReservationDateViewAdapter?){
        this.dateViewAdapter = dateViewAdapter
    }

    /**
     * findViewById returns null for an id the inflated layout lacks, and every later use of these
     * fields is null-safe.
     */
    private fun assignUiElements() {
        header = findViewById<LinearLayout>(R.id.calendar_header)
        previousButton = findViewById<ImageView>(R.id.calendar_prev_button)
        nextButton = findViewById<ImageView>(R.id.calendar_next_button)
        dateRecyclerView = findViewById<RecyclerView>(R.id.dates_recyclerview)
        titleMonthTextView = findViewById<TextView>(R.id.month_title_textView)
        mondayTextView = findViewById<TextView>(R.id.monday_textView)
        tuesdayTextView = findViewById<TextView>(R.id.tuesday_textView)
        wednesdayTextView = findViewById<TextView>(R.id.wednesday_textView)
        thursdayTextView = findViewById<TextView>(R.id.thursday_textView)
        fridayTextView = findViewById<TextView>(R.id.friday_textView)
        saturdayTextView = findViewById<TextView>(R.id.saturday_textView)
        sundayTextView = findViewById<TextView>(R.id.sunday_textView)
    }

    private fun initControl(context: Context, attrs: AttributeSet) {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated with this view as root, so its views become children of this
        // LinearLayout.
        inflater.inflate(R.layout.calendar_layout, this)


        assignUiElements()


    }

    /**
     * Does nothing until plotCalendar has created a date adapter.
     */
    fun resetCellState() {
        dateViewAdapter?.resetCellState()
    }

    /**
     * Each call rebuilds everything for the given month, so it can run again after navigation or
     * when the collapsed state changes. The cast throws if the parent adapter is null or of
     * another type.
     */
    fun plotCalendar(targetMonth: Calendar, properties: CalendarData) {
        setHeaderDaysText()
        setNavigationButtons(properties)
        val daysList = setupCalenderDays(targetMonth, properties)
        val adapter = properties.getParentAdapter() as ReservationCalendarAdapter
        val dateViewAdapterProperties =
            DateViewAdapterProperties(daysList, targetMonth, adapter, properties)
        setAdapter(dateViewAdapterProperties)
        setTitle(targetMonth)
    }

    private fun setupCalenderDays(
        targetMonth: Calendar,
        properties: CalendarData,
    ): ArrayList<Date> {
        val daysList: ArrayList<Date> = ArrayList()
        // Works on a copy so the caller's calendar does not move; the copy keeps the target's time
        // of day, which createTwoWeeks relies on when it matches dates.
        val monthCalendar = targetMonth.clone() as Calendar
        monthCalendar[Calendar.DAY_OF_MONTH] = 1
        // Offset from the Monday that opens the grid to the 1st. DAY_OF_WEEK runs from Sunday=1 to
        // Saturday=7, so Monday gives 0 and Saturday gives 5. Sunday would give -1, so it is set
        // to 6 instead.
        var firstDayOfTheMonth: Int = monthCalendar[Calendar.DAY_OF_WEEK] - 2
        if (monthCalendar[Calendar.DAY_OF_WEEK] == 1) {
            firstDayOfTheMonth = 6
        }
        // Steps back to that Monday, so the first row begins with trailing days of the previous
        // month.
        monthCalendar.add(Calendar.DAY_OF_MONTH, -firstDayOfTheMonth)
        // Row count is one for the first row plus enough rows for the days left after it. Example:
        // 31 days starting Wednesday gives offset 2, so 26 days remain; ceil(26/7)=4, giving 5
        // rows and 35 cells. 28 days starting Monday give 4 rows and 28 cells.
        val maxCellCount = (ceil(((targetMonth.getActualMaximum(Calendar.DAY_OF_MONTH) -
                (7 - firstDayOfTheMonth)).toDouble()) / 7) + 1).toInt() * 7

        /*
        Logic to set which days to plot in the cell
         */
        while (daysList.size < maxCellCount) {
            // Each cell gets its own Date snapshot; the last row may run into the next month.
            daysList.add(monthCalendar.time)
            monthCalendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        // Only an explicit true collapses the view; null shows the full month.
        return if (properties.getIsCollapsed() == true) {
            createTwoWeeks(targetMonth, daysList)
        } else {
            daysList
        }
    }

    /**
     * groups the days of the calendar into weeks and returns the week containing the target date
     * together with the week after it
     */
    private fun createTwoWeeks(targetMonth: Calendar, daysList: ArrayList<Date>): ArrayList<Date> {
        val targetCalendar = targetMonth.time
        val dateWeekMap: MutableMap<Int, ArrayList<Date>> = LinkedHashMap<Int, ArrayList<Date>>()
        var weekNumber = 0
        // Weeks are numbered from 1, because the counter rises before the first day is stored, so
        // 0 here means the target date was not found.
        var targetWeekNumber = 0
        val twoWeeks: ArrayList<Date> = ArrayList()

        for (i in 0 until daysList.size) {

            // Every seventh cell starts a new grid row, which matches the seven columns.
            if (i % 7 == 0) weekNumber++

            if (!dateWeekMap.containsKey(weekNumber)) dateWeekMap[weekNumber] = ArrayList<Date>()
            val dates: ArrayList<Date>? = dateWeekMap[weekNumber]
            dates?.add(daysList[i])

            if (dates != null) {
                dateWeekMap[weekNumber] = dates
            }

            // This exact Date match succeeds for the target day because the list was built from a
            // clone of targetMonth with only the day changed. Example: the 10th of a month
            // starting Wednesday sits at index 11, which is in week 2 (indexes 7 to 13).
            if (daysList[i] == targetCalendar) targetWeekNumber = weekNumber

        }

        // An unmatched target leaves week 0, which does not exist, so the list stays empty. A
        // target in the last row returns only that row's seven days.
        dateWeekMap[targetWeekNumber]?.let { targetWeek ->
            twoWeeks.addAll(targetWeek)
            val tipMonatSecondWeek = dateWeekMap[targetWeekNumber + 1]
            tipMonatSecondWeek?.let { secondWeek ->  twoWeeks.addAll(secondWeek) }
        }


        return twoWeeks
    }

    private fun setAdapter(dateViewAdapterProperties: DateViewAdapterProperties) {
        //Create date adapter

        dateViewAdapter = ReservationDateViewAdapter(dateViewAdapterProperties)

        // Seven columns make each run of seven dates form one row from Monday to Sunday.
        dateRecyclerView?.layoutManager = GridLayoutManager(context, 7)

        // Each plot adds a new spacing decoration, so the old ones are cleared first to keep the
        // gaps from stacking.
        dateRecyclerView?.removeItemDecorations()
        dateRecyclerView?.addItemDecoration(
            GridSpacingItemDecoration(
                7,
                Utils.dpToPx(2)
            )
        )
        dateRecyclerView?.adapter = dateViewAdapter
    }

    private fun setNavigationButtons(properties: CalendarData) {
        // The collapsed view hides both arrows whatever hasNext and hasPrevious say; otherwise an
        // arrow shows only when its flag is exactly true.
        if (properties.getIsCollapsed() == true) {
            previousButton?.visibility = GONE
            nextButton?.visibility = GONE
        } else {
            previousButton?.visibility =
                if (properties.hasPrevious == true) VISIBLE else GONE
            nextButton?.visibility =
                if (properties.hasNext == true) VISIBLE else GONE
        }

        // This replaces the handler from an earlier plot, and the listener is looked up at click
        // time; if it is null, the click does nothing.
        nextButton?.setOnClickListener { view: View ->
            properties.getSelectReservationDateListener()?.selectNextMonth()
        }

        /*
        On click listener for the previous button. Asks the listener to select the previous month
         */previousButton?.setOnClickListener { view: View ->
        properties.getSelectReservationDateListener()?.selectPrevMonth()
    }
    }

    private fun setTitle(targetMonth: Calendar) {
        // No locale is passed, so the month name follows the device default locale, not the
        // language used for the weekday headers. The string holds day name, month and year
        // separated by commas, and only the last two are shown.
        val formatter = SimpleDateFormat("EEEE,MMMM,yyyy")
        val currentDate = formatter.format(targetMonth.time)
        val dayMonthYear = currentDate.split(",".toRegex()).toTypedArray()
        titleMonthTextView?.text = String.format("%s %s", dayMonthYear[MONTH_INDEX], dayMonthYear[YEAR_INDEX])
    }

    /*
    Set header days text
     */
    private fun setHeaderDaysText() {
        // Keeps only the part before the first hyphen, so "en-GB" becomes "en".
        val language = localeHandler.getSelectedLanguage().split("-".toRegex()).toTypedArray()[0]
        // This set is used for any language other than en, fr and de.
        var weekDaysSet = WeekDaysSet("Ma", "Di", "Wo", "Do", "Vr", "Za", "Zo")
        if (language == "en") {
            weekDaysSet = WeekDaysSet("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
        } else if (language == "fr") {
            weekDaysSet = WeekDaysSet("Lu", "Ma", "Me", "Je", "Ve", "Sa", "Di")
        } else if (language == "de") {
            weekDaysSet = WeekDaysSet("Mo", "Di", "Mi", "Do", "Ve", "Sa", "So")
        }
        setHeaderText(weekDaysSet)
    }

    /**
     * Puts each entry on its header column, Monday first, to match the grid.
     */
    private fun setHeaderText(weekDaysSet: WeekDaysSet) {
        mondayTextView?.text = weekDaysSet.monday
        tuesdayTextView?.text = weekDaysSet.tuesday
        wednesdayTextView?.text = weekDaysSet.wednesday
        thursdayTextView?.text = weekDaysSet.thursday
        fridayTextView?.text = weekDaysSet.friday
        saturdayTextView?.text = weekDaysSet.saturday
        sundayTextView?.text = weekDaysSet.sunday
    }
}
