/*
 * Shows one time slot with its free-space count and lets the user raise or lower that count, enter
 * an exact capacity through EditCapacityDialog, or close the slot after a confirmation. The dialog
 * never changes timeSlot itself; every change is sent to listener as an absolute target value. The
 * shown values change only when updateTimeSlot is called with a new slot, which reassigns timeSlot
 * and reruns updateTimeSlotLayout. That method looks views up on the inflated layout, so onCreate
 * must have run first.
 */
package nl.galralix.partnerapp.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import nl.galralix.partnerapp.R
import nl.galralix.partnerapp.helpers.Utils
import nl.galralix.partnerapp.interfaces.EditTimeSlotDialogListener
import nl.galralix.partnerapp.models.TimeSlot

/**
 * shouldHideCapacityEdit is read once in onCreate. Assigning timeSlot directly does not redraw
 * anything; only updateTimeSlot does.
 */
class EditTimeSlotDialog(private val context: Context, var timeSlot: TimeSlot, private var shouldHideCapacityEdit: Boolean): Dialog(context) {

    private var notificationBadge: TextView? = null
    private var minusButton: Button? = null
    private var minus4Button: Button? = null
    private var closeTimeButton: Button? = null
    /**
     * When null, the size buttons and the capacity edit do nothing, and closing a slot only
     * dismisses the dialog.
     */
    var listener: EditTimeSlotDialogListener? = null
    private var timeLayout: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.edit_time_slot_dialog)

        // Dims the screen behind by 32 percent and makes the window background transparent so only
        // the layout is drawn.
        with(window) {
            this?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            this?.setDimAmount(0.32f)
            this?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val title: TextView = findViewById(R.id.title_text_view)
        title.text = Utils.getTranslation("10813.PartnerNative_TimeEditTitle")

        findViewById<ImageView>(R.id.close_button_image_view).setOnClickListener { dismiss() }

        timeLayout = findViewById(R.id.time_layout)
        // updateTimeSlotLayout, called at the end of onCreate, replaces this background depending
        // on isActive.
        timeLayout?.background = ContextCompat.getDrawable(context, R.drawable.round_background_blue)

        notificationBadge = findViewById(R.id.notifications_badge)

        minusButton = findViewById(R.id.reduce_size_button)
        minusButton?.setOnClickListener {
            // At free_spaces 1 the tap is ignored and at 2 it sends 1, so this button never
            // requests fewer than 1.
            if (isMinusButtonActive()) {
                adjustFreeSpaces(-1)
            }
        }

        minus4Button = findViewById(R.id.reduce_size_4_button)
        minus4Button?.setOnClickListener {
            // Only acts above 4: at 5 it sends 1, at 4 it is ignored, so this step also never
            // requests fewer than 1.
            if (isMinus4ButtonActive()) {
                adjustFreeSpaces(-4)
            }
        }

        // The plus buttons have no upper bound. The target is computed from the current slot, so
        // repeated taps before updateTimeSlot arrives send the same value again.
        findViewById<Button>(R.id.add_size_button).setOnClickListener { adjustFreeSpaces(1) }
        findViewById<Button>(R.id.add_size_4_button).setOnClickListener { adjustFreeSpaces(4) }
        findViewById<TextView>(R.id.edit_capacity)?.let { editCapacityTextView ->
            editCapacityTextView.visibility = if (shouldHideCapacityEdit) View.GONE else View.VISIBLE
            if(!shouldHideCapacityEdit) {
                editCapacityTextView.text = Utils.getTranslation("73066.PartnerNative_manual_capacity_button")
                editCapacityTextView.setOnClickListener {
                    EditCapacityDialog(context).apply {
                        // Set before show(), so the setter only stores it and onCreate fills the
                        // field. The typed value is not clamped, so 0 or negative numbers reach
                        // the listener.
                        initialCapacity = timeSlot.free_spaces
                        // timeSlot is read when Save is pressed, so the slot set by the latest
                        // updateTimeSlot is used.
                        onSaveClickListener = { capacity ->
                            this@EditTimeSlotDialog.listener?.onAdjustFreeSpaces(timeSlot, capacity)
                        }
                    }.show()
                }
            }
        }

        closeTimeButton = findViewById(R.id.close_time_button)
        closeTimeButton?.text = Utils.getTranslation("10814.PartnerNative_TimeEditButton")
        closeTimeButton?.setOnClickListener { showCloseTimeSlotDialog() }

        val saveButton: Button = findViewById(R.id.save_button)
        saveButton.text = Utils.getTranslation("16034.PartnerNative_TimeslotShiftSaveButton")
        // Save only dismisses, because each change was already sent when its button was pressed.
        saveButton.setOnClickListener { dismiss() }

        // Update UI
        updateTimeSlotLayout()
    }

    /**
     * For example free_spaces 6 with -4 sends 2. The local slot stays unchanged until
     * updateTimeSlot.
     */
    private fun adjustFreeSpaces(amount: Int) {
        listener?.onAdjustFreeSpaces(timeSlot, timeSlot.free_spaces + amount)
    }

    /**
     * Call only after onCreate.
     */
    fun updateTimeSlot(timeSlot: TimeSlot) {
        this.timeSlot = timeSlot
        updateTimeSlotLayout()
    }

    private fun updateTimeSlotLayout() {
        // Time and notification badge
        val timeTextView: TextView = findViewById(R.id.time)

        if (timeSlot.isActive) {
            notificationBadge?.text = timeSlot.free_spaces.toString()
            notificationBadge?.visibility = View.VISIBLE
            timeTextView.setTextColor(context.resources.getColor(R.color.white))
            timeLayout?.background = ContextCompat.getDrawable(context, R.drawable.round_background_blue)
        } else {
            notificationBadge?.visibility = View.INVISIBLE
            timeTextView.setTextColor(context.resources.getColor(R.color.tab_blue))
            timeLayout?.background = ContextCompat.getDrawable(context, R.drawable.round_background_line_blue)
        }

        // The color string is trimmed, passed through Utils.getColorValue and then
        // Color.parseColor, which throws IllegalArgumentException on an unparsable result. The
        // badge's existing drawable is recolored in place by type; any other drawable type keeps
        // its color.
        timeSlot.badge_color?.let { colorString ->
            val convertedColorValue = Utils.getColorValue(colorString.trim(), context)
            val color: Int = Color.parseColor(convertedColorValue)
            notificationBadge?.background?.let { drawable ->
                when (drawable) {
                    is ShapeDrawable -> drawable.paint.color = color
                    is GradientDrawable -> drawable.setColor(color)
                    is ColorDrawable -> drawable.color = color
                }
            }
        }

        timeTextView.text = timeSlot.time

        // Minus button
        minusButton?.apply {
            // Grey marks a button whose taps the same check in its click handler will ignore.
            if (isMinusButtonActive()) {
                setTextColor(this@EditTimeSlotDialog.context.resources.getColor(R.color.tab_blue))
            } else {
                setTextColor(this@EditTimeSlotDialog.context.resources.getColor(R.color.grey))
            }
        }

        // Minus 4 button
        minus4Button?.apply {
            if (isMinus4ButtonActive()) {
                setTextColor(this@EditTimeSlotDialog.context.resources.getColor(R.color.tab_blue))
            } else {
                setTextColor(this@EditTimeSlotDialog.context.resources.getColor(R.color.grey))
            }
        }

        // Close time button
        closeTimeButton?.apply {
            // Only the color depends on isActive; the click opens the confirmation either way.
            if (isActive()) {
                setTextColor(this@EditTimeSlotDialog.context.resources.getColor(R.color.text_red))
            } else {
                setTextColor(this@EditTimeSlotDialog.context.resources.getColor(R.color.grey))
            }
        }
    }

    /**
     * Returns the time of the slot currently shown, which changes after updateTimeSlot.
     */
    fun getCurrentTimeSlotTime(): String {
        return timeSlot.time
    }

    private fun isMinusButtonActive(): Boolean {
        return timeSlot.free_spaces > 1
    }

    private fun isMinus4ButtonActive(): Boolean {
        return timeSlot.free_spaces > 4
    }

    private fun isActive(): Boolean {
        return timeSlot.isActive
    }

    private fun showCloseTimeSlotDialog() {
        val title = Utils.getTranslation("10815.PartnerNative_TimeEditAlertTitle")
        val message = Utils.getTranslation("10816.PartnerNative_TimeEditAlertMessage")
        val backButtonTitle = Utils.getTranslation("10818.PartnerNative_TimeEditAlertBackButton")
        val closeTimeButtonTitle =
            Utils.getTranslation("10817.PartnerNative_TimeEditAlertCloseTimeButton")

        // Confirming dismisses the confirmation, reports the slot and then closes this dialog too.
        // The back button only closes the confirmation.
        val dialog = CustomDialog(context, title, message)
        dialog.setOnPostiveClick(closeTimeButtonTitle) {
            dialog.dismiss()
            closeTimeSlot()
        }
        dialog.setOnNegativeClick(backButtonTitle) {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun closeTimeSlot() {
        // Uses the slot held at confirmation time, which may have been replaced by updateTimeSlot
        // while the confirmation was open.
        listener?.onCloseTimeSlotButtonClicked(timeSlot)
        dismiss()
    }
}
