/*
 * Shows one company's reservation module for a single day: a month calendar in a child fragment,
 * the selected day's availability panel, and that day's reservations. On resume a month of
 * availability is loaded. updateCalendar then colours and labels the calendar from that month
 * cache, the selected day is fetched into availability, setupAvailabilitySettings switches the
 * panel's views for it, and fetchReservations fills the list and starts a polling timer. Every
 * edit (open or close the day, change spaces, capacity, time slots) goes through
 * updateReservationAvailability, which redraws from the returned day.
 * ReservationConfig.selectedDate picks the day for every request. setup must run before any fetch,
 * because it supplies apiService, company_id and reservation_module.
 */
package nl.galralix.partnerapp.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import nl.galralix.partnerapp.R
import nl.galralix.partnerapp.adapters.ReserveeAdapter
import nl.galralix.partnerapp.adapters.TimeSlotFewAdapter
import nl.galralix.partnerapp.dialog.CustomDialog
import nl.galralix.partnerapp.dialog.EditCapacityDialog
import nl.galralix.partnerapp.dialog.EditTimeSlotDialog
import nl.galralix.partnerapp.helpers.Utils.getColorOffset
import nl.galralix.partnerapp.helpers.Utils.getDateFullMonth
import nl.galralix.partnerapp.helpers.Utils.getTranslation
import nl.galralix.partnerapp.interfaces.DialogActionListener
import nl.galralix.partnerapp.interfaces.EditTimeSlotDialogListener
import nl.galralix.partnerapp.interfaces.SelectReservationDateListener
import nl.galralix.partnerapp.models.Availability
import nl.galralix.partnerapp.models.DayStyleProperties
import nl.galralix.partnerapp.models.ErrorModel
import nl.galralix.partnerapp.models.Links
import nl.galralix.partnerapp.models.ModuleModel
import nl.galralix.partnerapp.models.Next
import nl.galralix.partnerapp.models.Previous
import nl.galralix.partnerapp.models.Reservation
import nl.galralix.partnerapp.models.ReservationResponse
import nl.galralix.partnerapp.models.ReservationUpdateModel
import nl.galralix.partnerapp.models.TimeSlot
import nl.galralix.partnerapp.models.deeplink.ReservationDetailsDeepLink
import nl.galralix.partnerapp.services.PartnerEndPoint
import nl.galralix.partnerapp.services.RestService.buildAPIService
import nl.galralix.partnerapp.utils.Loader
import nl.galralix.partnerapp.utils.ReservationConfig
import nl.galralix.partnerapp.view.genericDialog.GlobalErrorDialog

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements ReserveeAdapter.ItemClickListener so that taps on reservation rows reach onItemClick.
 * The adapter is created afresh on every list fetch, and each new one gets this fragment as its
 * listener.
 */
class ReservationFragment : BaseFragment(), ReserveeAdapter.ItemClickListener {
    var expand: TextView? = null

    var list_linear: LinearLayout? = null

    var availabilitySettingsLinearLayout: LinearLayout? = null

    var addSpaceTextView: TextView? = null

    var reduceSpaceTextView: TextView? = null

    var add4SpaceTextView: TextView? = null

    var reduce4SpaceTextView: TextView? = null

    var recycler: RecyclerView? = null

    private var booked_spaces_on_busiest_timeslot: TextView? = null

    private var available_spaces_on_busiest_timeslot: TextView? = null

    private var free_spaces: TextView? = null

    private var booked_spaces: TextView? = null

    private var available_spaces: TextView? = null

    var company_name: TextView? = null

    var selectedDateTextView: TextView? = null

    private var free_places_label: TextView? = null

    private var time_label: TextView? = null

    private var person_label: TextView? = null

    private var max_moment: TextView? = null

    private var open_times: TextView? = null

    var editTimeSlotsInfoContainer: LinearLayout? = null

    var adjustSpacesLinearLayout: LinearLayout? = null

    private var times_layout: LinearLayout? = null

    var more_infolable: TextView? = null

    var max_people: TextView? = null

    private var people_booked: TextView? = null

    private var busy_moment: TextView? = null

    var availabilityInfoLabel: Button? = null

    private var close_btn: TextView? = null

    var addShiftsButton: TextView? = null

    var editCapacityButton: TextView? = null

    var availableTimeGridView: GridView? = null

    var editTimeSlotsTextView: TextView? = null

    var sectionAdditionalInfo: LinearLayout? = null

    /**
     * Active slots only, in the order the grid adapter shows them. A grid position is used
     * directly as an index into this list.
     */
    var timeSlots: List<TimeSlot>? = null
    /**
     * Every slot of the day, inactive ones included. It is handed to TimeSlotFragment and searched
     * by getTimeSlot. Its elements are the same objects as those in timeSlots.
     */
    var timeSlotsAll: List<TimeSlot>? = null
    var timeSlotAdapter: TimeSlotFewAdapter? = null
    /**
     * Calendar child fragment. It receives the date listener, the month links, per-day styles and
     * the date-to-label map.
     */
    var selectDateFragment: SelectReservationDateFragment? = null
    /**
     * Pattern yyyy-MM-dd. The "-" splits elsewhere in this class depend on it: index 0 is the
     * year, 1 the month, 2 the day.
     */
    var formatter: SimpleDateFormat? = null
    var previous_date: Date? = null
    /**
     * Read from the arguments and passed unchanged to ReserveeAdapter.
     */
    var show_color = false
    /**
     * Drives polling of the reservation list. It is started, restarted or replaced in
     * fetchReservations and cancelled in resetIntervalTimer.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Kept as one list instance that is cleared and refilled on each fetch. onItemClick indexes
     * into it with the row position.
     */
    var reservations: MutableList<Reservation> = ArrayList()
    /**
     * Stays null until setup runs with a non-null targetActivity.
     */
    var apiService: PartnerEndPoint? = null
    private var company_id: String? = null
    /**
     * Parsed from a JSON string argument. Its id is part of every availability request.
     */
    private var reservation_module: ModuleModel? = null
    /**
     * The selected day as last returned by the server. It is replaced by each day fetch and each
     * successful update, and every panel method reads it.
     */
    var availability: Availability? = null
    /**
     * Availability for the loaded month. Each month response clears and refills it, and
     * updateSelectedCalendarDate patches single entries.
     */
    var availabilityData: MutableList<Availability> = ArrayList()
    /**
     * Maps a date string to its calendarLabel. It is rebuilt in updateCalendar and passed to the
     * calendar on each refresh.
     */
    private val calendarAvailabilityData: MutableMap<String, String> = HashMap()
    /**
     * Next and previous month hrefs from the latest month response. An existing value is kept when
     * a response carries no links.
     */
    private var links: Links? = null
    private var timeSlotFragment: TimeSlotFragment? = null
    private var selectReservationDateListener: SelectReservationDateListener? = null
    /**
     * One-shot payload of changed slots. updateReservationAvailability attaches it to the next
     * save and then clears it.
     */
    var update_timeslots: List<TimeSlot>? = null
    /**
     * Kept so that a save can push the refreshed slot back into the dialog while it is still open.
     */
    private var editTimeSlotDialog: EditTimeSlotDialog? = null
    /**
     * True while slots are shown and the day uses shifts. It is recomputed in
     * setupAvailabilitySettings and passed to both time slot dialogs.
     */
    private var shouldHideCapacityEdit = true
    /**
     * Inflates without a parent. ButterKnife binds annotated members; the fields below are
     * assigned by hand in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = View.inflate(context, R.layout.fragment_reservation, null)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        formatter = SimpleDateFormat("yyyy-MM-dd", Locale("nl_NL"))
        // The selected date is reset to today every time the view is created, unless a pending deep
        // link has preset its day (ModuleAdapter).
        if (ReservationDetailsDeepLink.current == null) ReservationConfig.selectedDate = formatter!!.format(Date())
        // Several fields bind to ids with other names: availabilitySettingsLinearLayout to
        // linear_date_data, adjustSpacesLinearLayout to button_layout, availabilityInfoLabel to
        // show_all. Search by id when tracing a layout view.
        expand = view.findViewById(R.id.expand)
        list_linear = view.findViewById(R.id.list_linear)
        availabilitySettingsLinearLayout = view.findViewById(R.id.linear_date_data)
        addSpaceTextView = view.findViewById(R.id.add_number)
        reduceSpaceTextView = view.findViewById(R.id.reduce_number)
        add4SpaceTextView = view.findViewById(R.id.add_label)
        reduce4SpaceTextView = view.findViewById(R.id.reduce_label)
        recycler = view.findViewById(R.id.recycler)
        booked_spaces_on_busiest_timeslot = view.findViewById(R.id.booked_spaces_on_busiest_timeslot)
        available_spaces_on_busiest_timeslot = view.findViewById(R.id.available_spaces_on_busiest_timeslot)
        free_spaces = view.findViewById(R.id.free_spaces)
        booked_spaces = view.findViewById(R.id.booked_spaces)
        available_spaces = view.findViewById(R.id.available_spaces)
        company_name = view.findViewById(R.id.company_name)
        selectedDateTextView = view.findViewById(R.id.selected_date)
        free_places_label = view.findViewById(R.id.free_places_label)
        time_label = view.findViewById(R.id.time_label)
        person_label = view.findViewById(R.id.person_label)
        max_moment = view.findViewById(R.id.max_moment)
        open_times = view.findViewById(R.id.open_times)
        editTimeSlotsInfoContainer = view.findViewById(R.id.edit_timeslots_info_container)
        adjustSpacesLinearLayout = view.findViewById(R.id.button_layout)
        times_layout = view.findViewById(R.id.times_layout)
        more_infolable = view.findViewById(R.id.more_infolable)
        max_people = view.findViewById(R.id.max_people)
        people_booked = view.findViewById(R.id.people_booked)
        busy_moment = view.findViewById(R.id.busy_moment)
        availabilityInfoLabel = view.findViewById(R.id.show_all)
        close_btn = view.findViewById(R.id.close_btn)
        addShiftsButton = view.findViewById(R.id.add_shifts_btn)
        editCapacityButton = view.findViewById(R.id.edit_capacity)
        availableTimeGridView = view.findViewById(R.id.grid_time_slot)
        editTimeSlotsTextView = view.findViewById(R.id.edit_timeslots_text_view)
        sectionAdditionalInfo = view.findViewById(R.id.additional_info_section)
        // setup creates the API service, reads the arguments and adds the calendar child. The
        // listener built next is only handed to the calendar later, inside updateCalendar, after
        // the first month response.
        setup()
        setupCalendarListener()
        setupMoreLessCalendarDaysListener()
    }

    /**
     * Refetches the month on every resume, so data changed elsewhere appears when the user
     * returns.
     */
    override fun onResume() {
        super.onResume()
        val selectedDate = ReservationConfig.selectedDate
        if (!selectedDate.isNullOrEmpty()) {
            // A yyyy-MM-dd value splits into three parts, and the first two rejoined give the
            // yyyy-MM month key the month endpoint expects.
            val selectedDateArray = selectedDate.split("-".toRegex()).toTypedArray()
            val month = selectedDateArray[0] + "-" + selectedDateArray[1]
            fetchReservationModuleForMonth(month)
        } else {
            // Without a selected day, the endpoint that takes no month parameter is used instead.
            fetchReservationModule()
        }
    }

    override fun onPause() {
        super.onPause()
        // Keeps the shared loader from staying on screen after the fragment leaves the foreground.
        Loader.getInstance().hide(activity)
    }

    /**
     * The API service, the arguments and the calendar child are set up only when targetActivity
     * exists. Label texts and space buttons are set up in any case.
     */
    private fun setup() {
        if (targetActivity != null) {
            apiService = buildAPIService(targetActivity)
            if (arguments != null) {
                company_id = arguments?.getString("company_id")
                show_color = arguments?.getBoolean("show_color", false) ?: false
                company_name?.setText(arguments?.getString("company_name"))
                val gson = Gson()
                // The module arrives as a JSON string, as passed to newInstance, and Gson turns it
                // into ModuleModel.
                reservation_module = gson.fromJson(
                    arguments?.getString("reservation_module"),
                    ModuleModel::class.java
                )
            }
            setupSelectDateFragments()
            setReservationRecyclerView()
        }
        setupInitialAvailabilitySettings()
        setupChangeSpaceButtons()
    }

    private fun setReservationRecyclerView() {
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(targetActivity)
        recycler?.layoutManager = layoutManager
    }

    private fun setupSelectDateFragments() {
        selectDateFragment = SelectReservationDateFragment()
        val fragmentManager = childFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // replace puts the new calendar into R.id.calendar in place of any earlier one, so a
        // recreated view does not stack calendars.
        selectDateFragment?.let { fragmentTransaction.replace(R.id.calendar, it) }
        fragmentTransaction.commit()
    }

    /**
     * Locked and closed days get the same layout: the button offers to open the day, and the slot
     * and space controls are hidden. Open days show the times and then either shift controls or
     * manual space controls. The showTimeSlots and change-button checks run afterwards and can
     * hide controls again. Labels, counters, the slot grid and the capacity button are refreshed
     * in every state.
     */
    private fun setupAvailabilitySettings() {
        if (availability != null && targetActivity != null) {

            if (availability!!.locked == true) {
                setAvailabilityClosed()
                hideTimeSlotRelatedViews()
                showAdditionalInformationSection()
            } else {
                if (availability!!.isDayClosed == true) {
                    setAvailabilityClosed()
                    hideTimeSlotRelatedViews()
                    showAdditionalInformationSection()
                } else {
                    setAvailabilityOpen()
                    times_layout?.visibility = View.VISIBLE
                    // With shifts, spaces are edited per slot. Without them, the day-wide space
                    // buttons and the open_times link are shown.
                    if (availability!!.hasTimeSlotShifts()) {
                        setAvailabilityTimeSlots()
                    } else {
                        adjustSpacesLinearLayout?.visibility = View.VISIBLE
                        open_times?.visibility = View.VISIBLE
                        addShiftsButton?.visibility = View.GONE
                        editTimeSlotsInfoContainer?.visibility = View.GONE
                    }

                    // Runs after the branch above, so it overrides whatever visibility that branch
                    // set for the slot views.
                    if (!availability!!.showTimeSlots()) {
                        hideTimeSlotRelatedViews()
                    }

                    showAdditionalInformationSection()
                    // Can only hide the add-shifts and space controls. A null isDayClosed also
                    // counts as not showing them.
                    showChangeAvailabilityButtonsSection()
                }
            }
            setAvailabilityLabel()
            setAvailabilityInfoLabels()
            setAvailabilityTimes()

            // Example: showTimeSlots true with shifts gives true, and the capacity button is
            // hidden. showTimeSlots true without shifts gives false, and the button is shown.
            shouldHideCapacityEdit = availability!!.showTimeSlots() && availability!!.hasTimeSlotShifts()
            editCapacityButton?.visibility = if (shouldHideCapacityEdit) View.GONE else View.VISIBLE

            if (!shouldHideCapacityEdit) {
                editCapacityButton?.text = getTranslation("73066.PartnerNative_manual_capacity_button")

                // Replaces any earlier listener each time the panel is set up. The lambda reads
                // the availability field when clicked, so it uses the latest day. A null shiftSize
                // opens the dialog at 0. Saving keeps the current locked state.
                editCapacityButton?.setOnClickListener {
                    context?.let { ctx ->
                        val dialog = EditCapacityDialog(ctx)
                        dialog.initialCapacity = availability?.shiftSize ?: 0
                        dialog.onSaveClickListener = { capacity ->
                            updateReservationAvailability(capacity, availability?.locked ?: false)
                        }
                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * Also refreshes the counters, because this path runs on locked and closed days too.
     */
    private fun showAdditionalInformationSection() {
        sectionAdditionalInfo?.visibility =
            if (availability?.showAdditionalInformation() == true) View.VISIBLE else View.GONE
        setAvailabilityInfoLabels()
    }

    /**
     * Never makes anything visible. Controls keep the visibility set before unless this check
     * hides them.
     */
    private fun showChangeAvailabilityButtonsSection() {
        val shouldShow =
            availability?.showChangeAvailabilityButtons() == true && availability?.isDayClosed == false

        if (!shouldShow) {
            addShiftsButton?.visibility = View.GONE
            adjustSpacesLinearLayout?.visibility = View.GONE
        }
    }

    /**
     * On a closed day the same button reopens it, so it gets the open-day text in green.
     */
    private fun setAvailabilityClosed() {
        close_btn?.setTextColor(ContextCompat.getColor(targetActivity, R.color.text_green))
        close_btn?.text = getTranslation("6185.PartnerNative_reservations_NoAvailability_OpenDayButton")
    }

    private fun setAvailabilityOpen() {
        close_btn?.setTextColor(ContextCompat.getColor(targetActivity, R.color.text_red))
        close_btn?.text = getTranslation("6173.PartnerNative_reservations_CloseDayButton")
    }

    private fun hideTimeSlotRelatedViews() {
        times_layout?.visibility = View.GONE
        adjustSpacesLinearLayout?.visibility = View.GONE
        addShiftsButton?.visibility = View.GONE
        editTimeSlotsInfoContainer?.visibility = View.GONE
    }

    /**
     * Shift mode. Manual space controls are hidden, add-shifts shows only when isDayOpen is true,
     * and the edit info box shows only when isDayFull is true.
     */
    private fun setAvailabilityTimeSlots() {
        adjustSpacesLinearLayout?.visibility = View.GONE
        open_times?.visibility = View.GONE
        addShiftsButton?.visibility = if (availability?.isDayOpen == true) View.VISIBLE else View.GONE
        editTimeSlotsInfoContainer?.visibility =
            if (availability?.isDayFull == true) View.VISIBLE else View.GONE
    }

    /**
     * The banner text and colour come from the day. The colour string is trimmed of characters up
     * to the space character before it is converted.
     */
    private fun setAvailabilityLabel() {
        availabilitySettingsLinearLayout?.visibility = View.VISIBLE
        availabilityInfoLabel?.text = availability?.bannerLabel
        val colorOffset = getColorOffset(
            if (availability != null) availability!!.bannerColor?.trim { it <= ' ' } else null,
            targetActivity
        )
        // Alpha is taken as 0 to 100 and scaled to 0 to 255 with integer division. For example, 50
        // gives 50*255/100 = 127, and 100 gives 255.
        val backgroundColor = Color.argb(
            colorOffset.alpha * 255 / 100,
            colorOffset.red,
            colorOffset.green,
            colorOffset.blue
        )
        // Recolours the button's existing background drawable instead of replacing it, so its
        // shape stays.
        if (availabilityInfoLabel != null && availabilityInfoLabel!!.background != null) {
            setBackgroundColorAndRetainShape(backgroundColor, availabilityInfoLabel!!.background)
        }
    }

    private fun setAvailabilityInfoLabels() {
        if (availability != null) {
            free_spaces?.text = availability!!.freeSpaces.toString()
            booked_spaces_on_busiest_timeslot?.text =
                availability!!.bookedSpacesOnBusiestTimeslot.toString()
            booked_spaces?.text = availability!!.bookedSpaces.toString()
            available_spaces?.text = availability!!.availableSpaces.toString()
            available_spaces_on_busiest_timeslot?.text =
                availability!!.availableSpacesOnBusiestTimeslot.toString()
        }
    }

    /**
     * Expects availability and its timeslots to be present, because both are dereferenced with !!.
     * The adapter's third argument is true when the day has no shifts.
     */
    private fun setAvailabilityTimes() {
        timeSlotsAll = availability?.timeslots
        timeSlots =
            if (availability?.timeslots != null) getOnlyActiveTimes(availability!!.timeslots!!) else null
        timeSlotAdapter =
            TimeSlotFewAdapter(targetActivity, timeSlots, !availability!!.hasTimeSlotShifts())
        availableTimeGridView?.adapter = timeSlotAdapter

        // The foreground overlay appears only without shifts and with more than eight active
        // slots. Nine slots get it; eight do not.
        if (timeSlots!!.size > 8 && !availability!!.hasTimeSlotShifts()) {
            availableTimeGridView!!.foreground = ContextCompat.getDrawable(
                targetActivity,
                R.drawable.gridview_backgound
            )
        } else {
            availableTimeGridView?.foreground = null
        }
    }

    /**
     * Two step sizes, 1 and 4, each saved at once with the day's current locked state.
     */
    private fun setupChangeSpaceButtons() {
        reduceSpaceTextView?.setOnClickListener { reduceSpaces(1) }
        addSpaceTextView?.setOnClickListener { addSpaces(1) }
        reduce4SpaceTextView?.setOnClickListener { reduceSpaces(4) }
        add4SpaceTextView?.setOnClickListener { addSpaces(4) }
    }

    /**
     * fetchReservationModuleAvailability reads the day from ReservationConfig.selectedDate, not
     * from the date argument. The timer reset runs first, so the old day's polling stops and the
     * fetch flag cannot block the new day's list.
     */
    private fun setupCalendarListener() {
        selectReservationDateListener = object : SelectReservationDateListener {

            override fun onSelectDate(date: Date) {
                // Only the header text is formatted from the argument: it is formatted to
                // yyyy-MM-dd and then passed to getDateFullMonth.
                val dateToShow = Date(date.time)
                previous_date = date
                selectedDateTextView?.text =
                    getDateFullMonth(formatter?.format(dateToShow))
                resetIntervalTimer()
                fetchReservationModuleAvailability()
            }

            override fun selectNextMonth() {
                val nextLink: Next? = links?.next
                if (nextLink != null) {
                    // Calendar callback for getting more availabilities with links.
                    nextLink.href?.let { getCompanyReservationAvailabilityByUrl(it) }
                }
            }

            override fun selectPrevMonth() {
                val prevLink: Previous? = links?.previous
                if (prevLink != null) {
                    // Calendar callback for getting more availabilities with links.
                    prevLink.href?.let { getCompanyReservationAvailabilityByUrl(it) }
                }
            }
        }
    }

    /**
     * Follows a month href taken from the links. On success it replaces the month cache and the
     * links, redraws the calendar and reloads the selected day. Unlike the other month fetches it
     * does not handle deep links.
     */
    fun getCompanyReservationAvailabilityByUrl(url: String) {
        val call = apiService?.getCompanyReservationAvailability(url)
        call?.enqueue(object : Callback<ReservationResponse?> {
            override fun onResponse(
                call: Call<ReservationResponse?>,
                response: Response<ReservationResponse?>
            ) {
                hideLoader()
                if (response.isSuccessful && response.body() != null) {
                    availabilityData!!.clear()
                    val responseModel = response.body()
                    if (responseModel != null) {
                        if (responseModel.embedded != null && responseModel.embedded!!.availability != null) availabilityData.addAll(
                            responseModel.embedded!!.availability!!
                        )
                        if (responseModel.links != null) links = responseModel.links
                    }
                    updateCalendar()
                    fetchReservationModuleAvailability()
                } else {
                    showErrorDialog(response.errorBody())
                }
            }

            override fun onFailure(call: Call<ReservationResponse?>, t: Throwable) {
                hideLoader()
            }
        })
    }

    /**
     * intervalMilliseconds and isFetchingReservation live in the companion object, so this reset
     * affects every instance of the fragment.
     */
    private fun resetIntervalTimer() {
        intervalMilliseconds = 0
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        isFetchingReservation = false
    }

    /**
     * Calendar months start at 0, hence the minus 1: a month part of 03 becomes index 2. The time
     * of day stays at now. Without a selected day the result is simply now.
     */
    private fun getCurrentCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        val selectedDate = ReservationConfig.selectedDate
        if (!selectedDate.isNullOrEmpty()) {
            val selectedDateArray = selectedDate.split("-".toRegex()).toTypedArray()
            val selectedYear = selectedDateArray[0].toInt()
            val selectedMonth = selectedDateArray[1].toInt()
            val selectedDay = selectedDateArray[2].toInt()
            calendar[selectedYear, selectedMonth - 1] = selectedDay
        }
        return calendar
    }

    /**
     * When the calendar's collapsed state is null, nothing is toggled and the expanded-state text
     * and icon are shown. Each click redraws the calendar from the cached label map without a
     * request.
     */
    private fun setupMoreLessCalendarDaysListener() {
        expand?.text = getTranslation("6162.PartnerNative_reservations_ShowMoreDays")
        expand?.setOnClickListener {
            // Toggle the collapsed state of the calendar, if known.
            var isCollapsed = selectDateFragment?.isCollapsed
            if (isCollapsed != null) {
                selectDateFragment?.isCollapsed = !isCollapsed
                isCollapsed = !isCollapsed
            }

            // Update toggle view text.
            if (isCollapsed == true) {
                // Collapsed calendar.
                expand?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_expand_more_down_blue,
                    0,
                    0,
                    0
                )
                expand?.text = getTranslation("6162.PartnerNative_reservations_ShowMoreDays")
            } else {
                // Expanded calendar.
                expand?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_expand_more_blue,
                    0,
                    0,
                    0
                )
                expand?.text = getTranslation("6376.PartnerNative_reservations_ShowLessDays")
            }
            selectDateFragment?.refreshView(calendarAvailabilityData)
        }
    }

    /**
     * Sets the fixed texts and click handlers once. The add-shifts button and the edit info box
     * start hidden until a day has loaded.
     */
    private fun setupInitialAvailabilitySettings() {
        editTimeSlotsTextView?.text = getTranslation("16414.PartnerNative_EditTimesInfoLabel")

        editTimeSlotsInfoContainer?.visibility = View.GONE

        addShiftsButton?.text = getTranslation("16407.PartnerNative_AddShiftsButtonTitle")
        addShiftsButton?.setOnClickListener { openTimeSelection() }
        addShiftsButton?.visibility = View.GONE

        close_btn?.text = getTranslation("6173.PartnerNative_reservations_CloseDayButton")
        close_btn?.setOnClickListener {
            // Reopening a locked day is sent at once. Closing an open day first asks for
            // confirmation. Both keep the current shiftSize and need it to be non-null.
            if (availability?.locked == true) {
                // Keep current limit and open the calendar day.
                updateReservationAvailability(availability!!.shiftSize!!, false)
            } else {
                // Keep current limit and close the calendar day.
                if (targetActivity != null) {
                    val dialog = CustomDialog(
                        targetActivity,
                        getTranslation("6397.PartnerNative_reservations_confirmCloseAlertTitle"),
                        getTranslation("6398.PartnerNative_reservations_confirmCloseAlertText")
                    )
                    dialog.setOnPostiveClick(
                        getTranslation("6173.PartnerNative_reservations_CloseDayButton")
                    ) {
                        dialog.dismiss()
                        updateReservationAvailability(availability!!.shiftSize!!, true)
                    }
                    dialog.setOnNegativeClick(
                        getTranslation("6106.PartnerNative_forgotPassword_modal_buttonBack")
                    ) { dialog.dismiss() }
                    dialog.show()
                }
            }
        }

        free_places_label?.text = getTranslation("6167.PartnerNative_reservations_PlacesFreeLabel")
        people_booked?.text =
            getTranslation("6168.PartnerNative_reservations_NumberOfPeopleBookedLabel")
        time_label?.text = getTranslation("6171.PartnerNative_reservations_TimeHeader")
        person_label?.text = getTranslation("6172.PartnerNative_reservations_PersonsHeader")
        max_moment?.text =
            getTranslation("6166.PartnerNative_reservations_MaximumBusiestMomentLabel")
        max_people?.text = getTranslation("6169.PartnerNative_reservations_MaxPeopleLabel")
        busy_moment?.text = getTranslation("6165.PartnerNative_reservations_BusiestMomentLabel")
        more_infolable?.text = getTranslation("6170.PartnerNative_reservations_MoreShiftsInfoLabel")
        open_times?.text = getTranslation("6164.PartnerNative_reservations_EditTimeStamps")
        open_times?.setOnClickListener { openTimeSelection() }

        // With shifts, a tap edits the slot at that position in the active list, which is the same
        // list the adapter shows; an out-of-range position is ignored. Without shifts, any tap
        // opens the full time selection.
        availableTimeGridView?.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                if (availability == null) {
                    return@OnItemClickListener
                }
                if (availability!!.hasTimeSlotShifts()) {
                    if (timeSlots != null && timeSlots!!.size > position) {
                        val timeSlot = timeSlots!![position]
                        openEditTimeSlot(timeSlot)
                    }
                } else {
                    openTimeSelection()
                }
            }
    }

    /**
     * One loader instance shared through Loader.getInstance, shown over the host activity.
     */
    private fun showLoader() {
        Loader.getInstance().show(activity)
    }

    private fun hideLoader() {
        Loader.getInstance().hide(activity)
    }

    /**
     * Reads the error body as ErrorModel JSON. Only status 400 produces a dialog; other statuses
     * are silent. Parse or read errors are printed and recorded in Crashlytics.
     */
    private fun showErrorDialog(errorBody: ResponseBody?) {
        if (errorBody != null) {
            try {
                val gson = Gson()
                val model = gson.fromJson(errorBody.string(), ErrorModel::class.java)
                if (model != null) {
                    if (targetActivity != null && model.status == 400) {
                        val dialog = CustomDialog(targetActivity, model.title, model.detail)
                        dialog.setOnPostiveClick(getTranslation("7149.PartnerNative_dialogButtonOK")) { dialog.dismiss() }
                        dialog.show()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Month request without a month parameter. Success refills the month cache and links, redraws
     * the calendar and loads the selected day. The deep link is handled after success and after an
     * HTTP error, but not after a network failure.
     */
    private fun fetchReservationModule() {
        showLoader()
        val call = apiService?.getCompanyReservationAvailabilityNoMonth(
            company_id, reservation_module?.id
        )
        call?.enqueue(object : Callback<ReservationResponse?> {
            override fun onResponse(
                call: Call<ReservationResponse?>,
                response: Response<ReservationResponse?>
            ) {
                hideLoader()
                if (response.isSuccessful && response.body() != null) {
                    // At this point, the API to obtain reservations data is valid.
                    availabilityData?.clear()
                    val responseModel = response.body()
                    if (responseModel != null) {
                        if (responseModel.embedded != null && responseModel.embedded!!.availability != null) availabilityData?.addAll(
                            responseModel.embedded!!.availability!!
                        )
                        if (responseModel.links != null) links = responseModel.links
                    }
                    updateCalendar()
                    fetchReservationModuleAvailability()
                } else {
                    val errorBody = response.errorBody()
                    showErrorDialog(errorBody)
                }

                handleReservationDeepLink()
            }

            override fun onFailure(call: Call<ReservationResponse?>, t: Throwable) {
                hideLoader()
            }
        })
    }

    /**
     * Same flow as fetchReservationModule, for the given yyyy-MM month. apiService and
     * reservation_module must already be set by setup.
     */
    private fun fetchReservationModuleForMonth(month: String) {
        showLoader()
        val call = apiService!!.getCompanyReservationAvailability(
            company_id, reservation_module!!.id, month
        )
        call.enqueue(object : Callback<ReservationResponse?> {
            override fun onResponse(
                call: Call<ReservationResponse?>,
                response: Response<ReservationResponse?>
            ) {
                hideLoader()
                if (response.isSuccessful && response.body() != null) {
                    // At this point, the API to obtain reservations data is valid.
                    availabilityData.clear()
                    val responseModel = response.body()
                    if (responseModel != null) {
                        if (responseModel.embedded != null && responseModel.embedded!!.availability != null) availabilityData.addAll(
                            responseModel.embedded!!.availability!!
                        )
                        if (responseModel.links != null) links = responseModel.links
                    }
                    updateCalendar()
                    fetchReservationModuleAvailability()
                } else {
                    val errorBody = response.errorBody()
                    showErrorDialog(errorBody)
                }

                handleReservationDeepLink()
            }

            override fun onFailure(call: Call<ReservationResponse?>, t: Throwable) {
                hideLoader()
            }
        })
    }

    /**
     * Loads the selected day. Success stores it, lays out the panel and then loads that day's
     * reservations, so the list always follows the day. An HTTP error hides the whole settings
     * panel.
     */
    private fun fetchReservationModuleAvailability() {
        showLoader()
        if (ReservationConfig.selectedDate == null || company_id == null || reservation_module == null) {
            return
        }
        val call = apiService!!.getCompanyReservationByDate(
            company_id, reservation_module!!.id, ReservationConfig.selectedDate
        )
        call.enqueue(object : Callback<Availability?> {
            override fun onResponse(
                call: Call<Availability?>,
                response: Response<Availability?>
            ) {
                hideLoader()
                if (response.isSuccessful && response.body() != null) {
                    availability = response.body()

                    setupAvailabilitySettings()
                    fetchReservations()
                } else {
                    availabilitySettingsLinearLayout!!.visibility = View.GONE
                    showErrorDialog(response.errorBody())
                }
            }

            override fun onFailure(call: Call<Availability?>, t: Throwable) {
                hideLoader()
            }
        })
    }

    /**
     * Rebuilds the date-to-label map and the per-day styles from the month cache. Inside the loop,
     * availability is the list entry, which shadows the field. day and month are computed only as
     * context for Crashlytics: they start as the split text and become parsed numbers without
     * leading zeros, such as 07 becoming 7.
     */
    private fun updateCalendar() {
        val currentCalendar = getCurrentCalendar()
        calendarAvailabilityData.clear()
        for (availability in availabilityData) {
            calendarAvailabilityData[availability.date] = availability.calendarLabel
            var day = ""
            var month = ""
            day = availability.date!!.split("-".toRegex()).toTypedArray()[2]
            month = availability.date!!.split("-".toRegex()).toTypedArray()[1]
            try {
                currentCalendar.time = formatter!!.parse(availability.date!!)
                day = currentCalendar.get(Calendar.DAY_OF_MONTH).toString() + ""
                month = (currentCalendar.get(Calendar.MONTH) + 1).toString() + ""
            } catch (e: ParseException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                sendUpdateCalendarCrashlytics(availability, day, month, e)
            }
            setCustomResourceForDates(
                availability.date, availability.calendarColor
            )
        }
        // The listener, the links and the labels reach the calendar only while a day is selected.
        if (isDateSelectedValid) {
            if (selectReservationDateListener != null) selectDateFragment?.setListener(
                selectReservationDateListener!!
            )
            if (links != null) selectDateFragment?.setLinks(links!!)
            selectDateFragment?.refreshView(calendarAvailabilityData)
        }
    }

    /**
     * Needs company_id and the exception message to be non-null, since both are dereferenced with
     * !!.
     */
    private fun sendUpdateCalendarCrashlytics(
        availability: Availability, day: String,
        month: String, pe: ParseException
    ) {
        FirebaseCrashlytics.getInstance().setCustomKey("AVAILABILITY_DATE", availability.date)
        FirebaseCrashlytics.getInstance().setCustomKey("DAY", day)
        FirebaseCrashlytics.getInstance().setCustomKey("MONTH", month)
        FirebaseCrashlytics.getInstance().setCustomKey("COMPANY_ID", company_id!!)
        FirebaseCrashlytics.getInstance().log(pe.message!!)
        FirebaseCrashlytics.getInstance()
            .log(java.lang.String.format("Availability.getDate() [RESPONSE API]: %s", availability.date))
        FirebaseCrashlytics.getInstance()
            .log(java.lang.String.format("The day retrieved from the getDate(): %s", day))
        FirebaseCrashlytics.getInstance()
            .log(java.lang.String.format("The month retrieved from the getDate(): %s", month))
        FirebaseCrashlytics.getInstance().log(
            java.lang.String.format(
                "The company where this happened was %s (%s)",
                company_name?.text,
                company_id
            )
        )
    }

    /**
     * True for any non-empty selected date string; its format is not checked.
     */
    private val isDateSelectedValid: Boolean
        get() = ReservationConfig.selectedDate != null && ReservationConfig.selectedDate != ""

    /**
     * Needs reservation_module and availability to be set. A chosen slot becomes the one-shot
     * update_timeslots and is saved with the day's current shiftSize and locked values.
     */
    private fun openTimeSelection() {
        if (mActivity == null) return
        timeSlotFragment = TimeSlotFragment.newInstance(
            ReservationConfig.selectedDate, company_id, reservation_module!!.id,
            timeSlotsAll, availability!!.hasTimeSlotShifts(), shouldHideCapacityEdit
        )

        timeSlotFragment?.let {
            it.setTimeSlotSelectedCallBack { timeSlot ->
                update_timeslots = listOf(timeSlot)
                availability?.let {
                    updateReservationAvailability(it.shiftSize!!, it.locked!!)
                }
            }

            it.isCancelable = true
        }

        timeSlotFragment?.show(mActivity.supportFragmentManager, "Dialog")
    }

    /**
     * Both callbacks change the passed TimeSlot object in place before saving. That object is also
     * held in timeSlots and timeSlotsAll, so the local lists show the change before the server
     * answers.
     */
    private fun openEditTimeSlot(timeSlot: TimeSlot) {
        editTimeSlotDialog = context?.let {
            EditTimeSlotDialog(it, timeSlot, shouldHideCapacityEdit)
        }

        editTimeSlotDialog?.listener = object : EditTimeSlotDialogListener {
            override fun onAdjustFreeSpaces(timeSlot: TimeSlot, freeSpaces: Int) {
                timeSlot.free_spaces = freeSpaces
                timeSlot.setActive(true)

                update_timeslots = listOf(timeSlot)
                updateReservationAvailability(availability!!.shiftSize!!, availability!!.locked!!)
            }

            override fun onCloseTimeSlotButtonClicked(timeSlot: TimeSlot) {
                timeSlot.setActive(false)

                update_timeslots = listOf(timeSlot)
                updateReservationAvailability(availability!!.shiftSize!!, availability!!.locked!!)
            }
        }

        editTimeSlotDialog?.show()
    }

    /**
     * Clears any loader left by the day fetch. The shared isFetchingReservation flag then prevents
     * overlapping list requests from the day fetch, the poll timer and the bottom sheet's dismiss.
     * The flag is reset on every outcome.
     */
    fun fetchReservations() {
        hideLoader()
        if (isFetchingReservation || company_id == null || ReservationConfig.selectedDate == null) {
            return
        }
        showLoader()
        isFetchingReservation = true
        val call = apiService?.getCompanyReservationInterval(company_id, ReservationConfig.selectedDate)
        call?.enqueue(object : Callback<ReservationResponse?> {
            override fun onResponse(
                call: Call<ReservationResponse?>,
                response: Response<ReservationResponse?>
            ) {
                hideLoader()
                isFetchingReservation = false
                if (response.isSuccessful && response.body() != null) {
                    val responseModel = response.body()!!

                    // Single timer with interval.
                    val interval = responseModel.companyInterval!!.getInterval()
                    if (interval != null) {
                        if (countDownTimer == null) {
                            startTimerInterval(interval)
                        } else if (intervalMilliseconds / 1000 != interval) {
                            // Existing timer needs to be replaced.
                            countDownTimer = null
                            startTimerInterval(interval)
                        } else {
                            countDownTimer!!.start()
                        }
                    }
                    // Needs the embedded reservations to be present, since they are dereferenced
                    // with !!. The list section is visible only when at least one reservation
                    // exists.
                    reservations?.clear()
                    reservations?.addAll(responseModel.embedded?.reservations!!)
                    if (reservations!!.size > 0) {
                        list_linear?.visibility = View.VISIBLE
                    } else {
                        list_linear?.visibility = View.GONE
                    }
                    // A new adapter is built only while the activity is alive and not finishing.
                    if (mActivity != null && !mActivity.isFinishing) {
                        val adapter = ReserveeAdapter(mActivity, reservations, show_color)
                        adapter.setClickListener(this@ReservationFragment)
                        recycler?.adapter = adapter
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    isFetchingReservation = false
                    val errorBody = response.errorBody()
                    showErrorDialog(errorBody)
                }
            }

            override fun onFailure(call: Call<ReservationResponse?>, t: Throwable) {
                isFetchingReservation = false
                hideLoader()
            }
        })
    }

    /**
     * Seconds become milliseconds, so 30 gives 30000. onTick does nothing. onFinish refetches only
     * while the fragment is visible, and that fetch restarts the timer, which keeps the polling
     * loop going. A finish while hidden ends the loop until the next fetch.
     */
    private fun startTimerInterval(seconds: Int) {
        intervalMilliseconds = seconds * 1000
        if (countDownTimer == null) {
            countDownTimer =
                object : CountDownTimer(
                    intervalMilliseconds.toLong(),
                    1000.toLong()
                ) {

                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        if (isVisible) {
                            fetchReservations()
                        }
                    }
                }.start()
        } else {
            countDownTimer?.start()
        }
    }

    /**
     * The selected day gets colorPrimary and a true flag; all other days get black_header and
     * false. The day's colour string is passed through unchanged. Both dates are parsed with the
     * same pattern, so equal day strings compare equal.
     */
    private fun setCustomResourceForDates(date: String?, colorHexCode: String) {
        // Adjust the calendar theme.
        if (formatter == null || date == null || ReservationConfig.selectedDate == null) {
            return
        }
        try {
            if (targetActivity != null) {
                val dateToAdd = formatter!!.parse(date)
                val currentSelectedDate = formatter!!.parse(ReservationConfig.selectedDate!!)
                if (dateToAdd == currentSelectedDate) {
                    val dayStyleProperties = DayStyleProperties(
                        ResourcesCompat.getColor(resources, R.color.colorPrimary, null), colorHexCode,
                        true
                    )

                    // Set selected date style properties.
                    selectDateFragment?.setBackgroundDrawableForDate(
                        currentSelectedDate, dayStyleProperties
                    )
                } else {
                    val dayStyleProperties = DayStyleProperties(
                        ResourcesCompat.getColor(resources, R.color.black_header, null), colorHexCode,
                        false
                    )
                    selectDateFragment?.setBackgroundDrawableForDate(dateToAdd, dayStyleProperties)
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps order and the same object references. An empty input gives an empty list.
     */
    fun getOnlyActiveTimes(timeSlots: List<TimeSlot>): List<TimeSlot> {
        val onlyActiveTimes: MutableList<TimeSlot> = ArrayList()
        for (timeSlot in timeSlots) {
            if (timeSlot.isActive) {
                onlyActiveTimes.add(timeSlot)
            }
        }
        return onlyActiveTimes
    }

    /**
     * pos indexes the reservations list the adapter was built with. Full details are fetched
     * before the bottom sheet opens.
     */
    override fun onItemClick(view: View, pos: Int) {
        if (reservations!!.size > 0) {
            getReservationDetails(
                reservations!![pos].id,
                company_id
            )
        }
    }

    /**
     * Clears the link after every month load, whether or not a reservation was opened. This lets
     * later view creation reset the day to today again. An empty reservation id opens nothing.
     */
    private fun handleReservationDeepLink() {
        // Open the reservation from a pending deep link, then consume the link.
        val reservationDetailsDeepLink = ReservationDetailsDeepLink.current
        if (reservationDetailsDeepLink != null) {
            val reservationId = reservationDetailsDeepLink.reservationId
            if (reservationId.isNotEmpty()) {
                getReservationDetails(reservationId, company_id)
            }
        }

        ReservationDetailsDeepLink.current = null
    }

    /**
     * Status 400 shows the server's title and detail. Other error statuses show nothing. A body
     * that cannot be read or parsed, or a network failure, shows the global error dialog.
     */
    private fun getReservationDetails(reservationId: String, companyId: String?) {
        showLoader()
        apiService!!.getCompanyReservationByID(companyId, reservationId)
            .enqueue(object : Callback<Reservation?> {
                override fun onResponse(
                    call: Call<Reservation?>,
                    response: Response<Reservation?>
                ) {
                    hideLoader()
                    if (response.isSuccessful && response.body() != null) {
                        val responseModel = response.body()
                        openReservationDetails(responseModel, companyId)
                    } else if (response.errorBody() != null) {
                        try {
                            val gson = Gson()
                            val errorModel =
                                gson.fromJson(response.errorBody()!!.string(), ErrorModel::class.java)
                            if (errorModel != null) {
                                if (errorModel.status == 400 && activity != null) {
                                    val dialog = CustomDialog(
                                        activity!!, errorModel.title,
                                        errorModel.detail
                                    )
                                    dialog.setOnPostiveClick(
                                        getTranslation("7149.PartnerNative_dialogButtonOK")
                                    ) { dialog.dismiss() }
                                    dialog.show()
                                }
                            }
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            GlobalErrorDialog.show(activity)
                        }
                    }
                }

                override fun onFailure(call: Call<Reservation?>, t: Throwable) {
                    hideLoader()
                    GlobalErrorDialog.show(activity)
                }
            })
    }

    /**
     * The positive and negative callbacks do nothing. Dismissing the sheet refetches the day's
     * list, so changes made in it appear.
     */
    private fun openReservationDetails(reservationDetails: Reservation?, companyId: String?) {
        val bottomSheetFragment = ReservationCommentBottomSheet()
            .setCompanyID(companyId)
            .setTargetReservation(reservationDetails)
        bottomSheetFragment.setListener(object : DialogActionListener<Any?> {
            override fun onPositiveButtonClicked(model: Any?) {}

            override fun onNegativeButtonClicked() {}
            override fun onDismiss() {
                fetchReservations()
            }
        })
        if (mActivity != null) {
            bottomSheetFragment.show(mActivity.supportFragmentManager, "Dialog")
        }
    }

    /**
     * Sends locked and shiftSize every time, and the slot list only when update_timeslots is set.
     * The slot list is cleared as soon as it is attached, so a later save does not resend it.
     * Success replaces the day, redraws the panel, patches the month cache and calendar, pushes
     * all slots to the time selection, and refreshes the open edit dialog with the slot of the
     * same time.
     */
    fun updateReservationAvailability(shiftSize: Int, locked: Boolean) {
        showLoader()

        val availabilityUpdateModel = ReservationUpdateModel()
        availabilityUpdateModel.setLocked(locked)
        availabilityUpdateModel.setShiftSize(shiftSize)

        if (update_timeslots != null) {
            availabilityUpdateModel.setTimeslots(update_timeslots!!)
            update_timeslots = null
        }

        val responseCall = apiService?.updateCompanyReservationByDate(
            company_id,
            reservation_module?.id,
            ReservationConfig.selectedDate,
            availabilityUpdateModel
        )
        responseCall?.enqueue(object : Callback<Availability?> {
            override fun onResponse(
                call: Call<Availability?>,
                response: Response<Availability?>
            ) {
                hideLoader()
                if (response.isSuccessful && response.body() != null) {
                    availability = response.body()
                    setupAvailabilitySettings()
                    updateSelectedCalendarDate()
                    timeSlotFragment?.updateTimeSlots(timeSlotsAll)

                    editTimeSlotDialog?.getCurrentTimeSlotTime()?.let {
                        getTimeSlot(it)?.let { it1 -> editTimeSlotDialog?.updateTimeSlot(it1) }
                    }
                } else {
                    hideLoader()
                    showErrorDialog(response.errorBody())
                }
            }

            override fun onFailure(call: Call<Availability?>, t: Throwable) {
                hideLoader()
            }
        })
    }

    /**
     * Linear search by time string that returns the first match, or null when none exists.
     * timeSlotsAll must be non-null.
     */
    private fun getTimeSlot(time: String): TimeSlot? {
        for (timeSlot in timeSlotsAll!!) {
            if (timeSlot.getTime() == time) {
                return timeSlot
            }
        }

        return null
    }

    /**
     * This copies the updated day's fields into the cached month list and redraws the calendar
     * from it, so the calendar reflects the change without refetching the month. Only the first
     * entry whose date matches, ignoring case, is updated.
     */
    private fun updateSelectedCalendarDate() {
        // When no cached entry has the day's date, the calendar is not redrawn.
        for (thisAvailability in availabilityData!!) {
            if (thisAvailability.date.equals(availability!!.date, ignoreCase = true)) {
                thisAvailability.status = availability!!.status
                thisAvailability.availableSpaces = availability!!.availableSpaces
                thisAvailability.calendarColor = availability!!.calendarColor
                thisAvailability.calendarLabel = availability!!.calendarLabel
                thisAvailability.freeSpaces = availability!!.freeSpaces
                thisAvailability.availableSpacesOnBusiestTimeslot =
                    availability!!.availableSpacesOnBusiestTimeslot
                thisAvailability.bookedSpaces = availability!!.bookedSpaces
                thisAvailability.bookedSpacesOnBusiestTimeslot =
                    availability!!.bookedSpacesOnBusiestTimeslot
                thisAvailability.timeslots = availability!!.timeslots
                thisAvailability.locked = availability!!.locked
                thisAvailability.bannerColor = availability!!.bannerColor
                thisAvailability.bannerLabel = availability!!.bannerLabel
                thisAvailability.date = availability!!.date
                updateCalendar()
                return
            }
        }
    }

    /**
     * No upper bound: a shiftSize of 10 plus 4 is sent as 14.
     */
    private fun addSpaces(spaces: Int) {
        val shiftSize = availability!!.shiftSize!! + spaces
        val locked = availability!!.locked!!
        updateReservationAvailability(shiftSize, locked)
    }

    private fun reduceSpaces(spaces: Int) {
        // Clamped at zero: 3 minus 4 gives -1, so 0 is sent.
        var shiftSize = availability!!.shiftSize!! - spaces
        if (shiftSize < 0) {
            shiftSize = 0
        }
        val locked = availability!!.locked!!
        updateReservationAvailability(shiftSize, locked)
    }

    /**
     * These two values are static, so they are shared by all instances of this fragment and
     * survive view recreation.
     */
    companion object {
        private var intervalMilliseconds = 0
        private var isFetchingReservation = false

        /**
         * The keys must match those read in setup. reservation_module must be the JSON of a
         * ModuleModel, because setup parses it with Gson.
         */
        @JvmStatic
        fun newInstance(
            company_id: String?,
            reservation_module: String?,
            company_name: String?,
            show_reserved_color: Boolean
        ): ReservationFragment {
            val fragment = ReservationFragment()
            val args = Bundle()
            args.putString("company_id", company_id)
            args.putString("reservation_module", reservation_module)
            args.putString("company_name", company_name)
            args.putBoolean("show_color", show_reserved_color)
            fragment.arguments = args
            return fragment
        }

        /**
         * mutate() keeps the colour change from spreading to other views that share the same
         * drawable state. Drawables other than the three handled types are left unchanged.
         */
        fun setBackgroundColorAndRetainShape(color: Int, background: Drawable) {
            if (background is ShapeDrawable) {
                (background.mutate() as ShapeDrawable).paint.color = color
            } else if (background is GradientDrawable) {
                (background.mutate() as GradientDrawable).setColor(color)
            } else if (background is ColorDrawable) {
                (background.mutate() as ColorDrawable).color = color
            }
        }
    }
}
