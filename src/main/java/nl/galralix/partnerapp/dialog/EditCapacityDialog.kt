/*
 * A title-less dialog that lets the user type a whole-number capacity, prefilled from
 * initialCapacity, and hands the parsed value to onSaveClickListener when Save is pressed. Callers
 * may set initialCapacity and onSaveClickListener before or after show(). Save closes the dialog
 * only after a successful parse, while Cancel and the close icon just dismiss it.
 */
package nl.galralix.partnerapp.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout

import nl.galralix.partnerapp.R
import nl.galralix.partnerapp.constant.Constants
import nl.galralix.partnerapp.helpers.Utils

class EditCapacityDialog(context: Context) : Dialog(context) {

    private lateinit var cancelButton: Button
    private lateinit var inputCapacity: EditText
    private lateinit var txtInputLayoutCapacity: TextInputLayout
    private lateinit var titleTextView: TextView
    private lateinit var saveButton: Button
    private lateinit var closeButton: ImageView

    /**
     * Before onCreate this only stores the value, which onCreate then writes into the field;
     * afterwards the isInitialized check lets the setter update the text directly. Without the
     * check, an assignment made before show() would throw on the unset lateinit view.
     */
    var initialCapacity: Int = 0
        set(value) {
            field = value
            if (::inputCapacity.isInitialized) {
                inputCapacity.setText(value.toString())
            }
        }

    /**
     * Receives the parsed capacity; if left null, a valid entry still dismisses the dialog.
     */
    var onSaveClickListener: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.edit_capacity_dialog)

        // Clears the default dialog background so only the inflated layout is drawn.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        inputCapacity = findViewById(R.id.etCapacityInput)
        inputCapacity.setText(initialCapacity.toString())


        txtInputLayoutCapacity = findViewById(R.id.txtInputLayoutCapacity)
        txtInputLayoutCapacity.hint = Utils.getTranslation("6166.PartnerNative_reservations_MaximumBusiestMomentLabel")

        cancelButton = findViewById(R.id.btnCancel)
        cancelButton.text = Utils.getTranslation("9323.PartnerNative_Alert_CancelButton")
        cancelButton.setOnClickListener {
            dismiss()
        }

        closeButton = findViewById(R.id.btnClose)
        closeButton.setOnClickListener {
            dismiss()
        }

        titleTextView = findViewById(R.id.tvTitle)
        titleTextView.text = Utils.getTranslation("73066.PartnerNative_manual_capacity_button")

        cancelButton.setOnClickListener {
            dismiss()
        }

        saveButton = findViewById(R.id.btnSave)
        saveButton.text = Utils.getTranslation("73067.PartnerNative_Alert_SaveButton")

        saveButton.setOnClickListener {
            // For example "12" invokes the listener with 12 and closes the dialog. An empty field,
            // "abc" or "1.5" make toInt throw, so the listener is not called and the dialog stays
            // open. A negative value like "-3" parses and is passed on unchanged.
            val input = inputCapacity.text?.toString() ?: Constants.EMPTY_STRING
            try {
                onSaveClickListener?.invoke(input.toInt())
                dismiss()
            } catch (e: NumberFormatException) {
                // Non-numeric input is ignored and the dialog stays open
            }
        }
    }
}
