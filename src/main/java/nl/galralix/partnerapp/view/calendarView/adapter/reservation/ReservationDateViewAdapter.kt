/*
 * Draws one month of day cells for a reservation calendar. Each bound day gets a day number, a
 * background chosen from calendarViewCellBackgrounds, a label from availabilityArrayList or
 * calendarAvailabilityData, and a click handler. A click asks the parent adapter to reset its
 * cells, then highlights the clicked cell and reports the date through calendarViewCallback.
 * cellViews and cellViewsReference collect holders as they bind, and resetCellState walks them to
 * restore text colour and the unselected backgrounds. Days outside the target month stay in the
 * list but are hidden.
 */
package nl.galralix.partnerapp.view.calendarView.adapter.reservation

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import nl.galralix.partnerapp.R
import nl.galralix.partnerapp.models.DateViewAdapterProperties
import nl.galralix.partnerapp.models.ViewHolderReference

class ReservationDateViewAdapter(dateViewAdapterProperties: DateViewAdapterProperties) :
    RecyclerView.Adapter<ReservationDateViewAdapter.ViewHolder>() {

    private val dateList = dateViewAdapterProperties.days
    private val targetCalendar = dateViewAdapterProperties.targetCalendar
    /**
     * Read once at construction; onBindViewHolder later moves targetCalendar to each bound day, so
     * this copy is the month every cell is compared against.
     */
    private val targetMonth = targetCalendar.get(Calendar.MONTH)
    /**
     * Set only in onCreateViewHolder, so colour changes in resetCellState are skipped until a
     * holder has been created.
     */
    private var context: Context? = null
    private val calendarViewCallback = dateViewAdapterProperties.calendarViewCallback
    private val parentAdapter = dateViewAdapterProperties.reservationParentAdapter
    private val availabilityArrayList = dateViewAdapterProperties.availabilityArrayList
    private var calendarViewCellBackgrounds = dateViewAdapterProperties.calendarViewCellBackgrounds
    private var calendarAvailabilityData = dateViewAdapterProperties.calendarAvailabilityData


    /**
     * Each bind adds its holder again, so recycled holders may appear more than once.
     */
    private val cellViews = ArrayList<ViewHolder>()
    private var selectedDate: Date? = null
    /**
     * One entry per bind of a styled day, holding position, holder and style name; whether it is
     * empty decides how selection and reset treat backgrounds.
     */
    private val cellViewsReference = ArrayList<ViewHolderReference>()

    fun resetCellState() {
        // Every cell gets its text colour back; with no styled days recorded, also its default
        // background, which only the selection changed.
        for (holder in cellViews) {
            if (cellViewsReference.size == 0) holder.mainView.background = holder.defaultBackground
            if (context != null) {
                holder.dayText.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.black_header
                    )
                )
            }
        }
        // Restores each styled cell to its unselected background.
        cellViewsReference.forEach {
            val holder = it.viewHolder as ViewHolder
            val backgroundColor = it.backgroundColor
            setColor(holder, backgroundColor)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var dayText: TextView = itemView.findViewById(R.id.day_textView)
        var reservationText: TextView = itemView.findViewById(R.id.reservation_textView)
        var mainView: LinearLayout = itemView.findViewById(R.id.day_cell_main)
        /**
         * Captured from the freshly inflated layout before any style is applied, so resetCellState
         * can put it back.
         */
        val defaultBackground: Drawable? = mainView.background

        init {
            reservationText.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        context = viewGroup.context
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.custom_calendar_day, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val dayDate = dateList[position]
        val today = Date()
        val today1 = Calendar.getInstance()
        // This overwrites the shared calendar, so after binding it holds the last bound day rather
        // than the month start.
        targetCalendar.time = dayDate
        today1.time = today

        val targetMonth = targetCalendar.get(Calendar.MONTH)
        // Calendar.MONTH is zero-based: in a March grid (2), a padding day from February (1) is
        // hidden with GONE but keeps its position.
        if (targetMonth != this.targetMonth) {
            viewHolder.mainView.visibility = View.GONE
        } else {
            viewHolder.mainView.visibility = View.VISIBLE
        }

        // setView may set reservationText from availabilityArrayList; the map lookup below then
        // replaces it whenever calendarAvailabilityData is not null.
        setView(viewHolder, dayDate)

        viewHolder.dayText.text =
            "${targetCalendar.get(Calendar.DAY_OF_MONTH)}"

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

        val dateString = simpleDateFormat.format(dayDate)
        // If the map has no entry for the day, the label is set to null and shows nothing.
        calendarAvailabilityData?.let { it ->
            viewHolder.reservationText.text = it[dateString]
        }
    }

    /**
     * With no styled days, the plain selected drawable is used. Otherwise, only a cell whose
     * position matches a recorded reference and whose style is one of the three soft names gets a
     * selected variant; other cells keep their background. The day number then turns colorPrimary.
     */
    private fun setSelectedView(viewHolder: ViewHolder) {
        if(cellViewsReference.size == 0) {
            viewHolder.apply {
                mainView.setBackgroundResource(R.drawable.calendar_rectangle_selected)
            }
        } else {
            cellViewsReference.forEach {
                if(viewHolder.adapterPosition.toLong() == it.position) {
                    when(it.backgroundColor) {
                        "warning-soft" -> {
                            viewHolder.mainView.setBackgroundResource(R.drawable.calendar_rectangle_warning_soft_selected)
                        }
                        "positive-soft" -> {
                            viewHolder.mainView.setBackgroundResource(R.drawable.calendar_rectangle_positive_soft_selected)
                        }
                        "negative-soft" -> {
                            viewHolder.mainView.setBackgroundResource(R.drawable.calendar_rectangle_negative_soft_selected)
                        }
                    }
                }
            }
        }
        context?.let {
            viewHolder.dayText.setTextColor(
                ResourcesCompat.getColor(
                    it.resources,
                    R.color.colorPrimary,
                    null
                )
            )
        }
    }

    private fun setView(viewHolder: ViewHolder, targetMonthDate: Date) {
        // Registers the holder for resetCellState on every bind.
        cellViews.add(viewHolder)

        setViewOnClick(viewHolder, targetMonthDate)

        // Runs after the click handler is set and may itself select the cell when the style marks
        // it selected.
        setBackgroundColor(viewHolder, targetMonthDate)

        setAdditionalInformation(viewHolder, targetMonthDate)
    }

    private fun setViewOnClick(viewHolder: ViewHolder, targetMonthDate: Date) {
        // The parent reset runs before this cell is highlighted, so the reset does not undo the
        // new highlight; if parentAdapter is null, no other cell is cleared.
        viewHolder.mainView.setOnClickListener {
            selectedDate = targetMonthDate
            parentAdapter?.resetCellState()
            setSelectedView(viewHolder)
            calendarViewCallback?.onDateSelected(targetMonthDate)
        }
    }

    private fun setBackgroundColor(viewHolder: ViewHolder, targetMonthDate: Date) {
        calendarViewCellBackgrounds?.let {
            // Times are zeroed because the lookup needs an exact Date match, so only keys at local
            // midnight can be found; a day at 14:30 becomes 00:00:00.000 of that day.
            val date = resetDateTime(targetMonthDate)
            val dayStyleProperties = it[date]

            dayStyleProperties?.let {properties ->
                setColor(viewHolder, properties.color)
                properties.textColor?.let {
                    viewHolder.dayText.setTextColor(it)
                }

                // Recorded only for styled days, using the position at bind time; rebinding the
                // same day records it again.
                cellViewsReference.add(
                    ViewHolderReference(
                    viewHolder.adapterPosition,  viewHolder, properties.color
                ))
                // Selection comes after the reference is added, so setSelectedView can find this
                // cell's soft style.
                if (properties.selected) {
                    setSelectedView(viewHolder)
                }
            }
        }
    }

    /**
     * Calendar.getInstance() means midnight is taken in the device's default time zone.
     */
    private fun resetDateTime(targetMonthDate: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = targetMonthDate
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }

    /**
     * Names outside these five leave the current background unchanged, and resetCellState then
     * does not change those cells' backgrounds either.
     */
    private fun setColor(viewHolder: ViewHolder, color: String) {
        when(color) {
                "warning-soft" -> {
                    viewHolder.mainView.setBackgroundResource(R.drawable.calendar_rectangle_negative_soft)
                }
                "positive-soft" -> {
                    viewHolder.mainView.setBackgroundResource(R.drawable.calendar_rectangle_positive_soft)
                }
                "negative-soft" -> {
                    viewHolder.mainView.setBackgroundResource(R.drawable.calendar_rectangle_negative_soft)
                }
                "negative" -> {
                    viewHolder.mainView.setBackgroundResource(R.drawable.calendar_rectangle_negative)
                }
                "warning" -> {
                    viewHolder.mainView.setBackgroundResource(R.drawable.calendar_rectangle_warning)
                }
            }
    }

    /**
     * Compares the day's yyyy-MM-dd string with each availability.date; when several entries
     * match, the last one sets the label.
     */
    private fun setAdditionalInformation(viewHolder: ViewHolder, targetMonthDate: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = targetMonthDate

        if (availabilityArrayList.size != 0) {
            for (availability in availabilityArrayList) {
                if (SimpleDateFormat("yyyy-MM-dd").format(calendar.time) == availability.date) {
                    viewHolder.reservationText.text = availability.calendar_label
                    viewHolder.reservationText.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Counts every day in the list, including hidden days from other months.
     */
    override fun getItemCount(): Int {
        return dateList.size
    }
}
