package nl.galralix.partnerapp.view.customDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.Utils;

/**
 * Constructor sets the properties of this class
 * Show, displays the dialog with the given parameters
 */
public class InvoiceCustomDialog {
    private Activity activity;
    private String title;
    private String message;
    private String buttonTitle;

    /**
     * Sets properties
     * @param activity, Represents the current activity
     * @param title, Dialog title
     * @param message, Dialog body message
     */
    public InvoiceCustomDialog(Activity activity, String title, String message) {
        this.activity = activity;
        this.title = title;
        this.message = message;
    }

    /**
     * @param buttonTitle, sets the button title of the dialog
     */
    public InvoiceCustomDialog(Activity activity, String title, String message, String buttonTitle) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.buttonTitle = buttonTitle;
    }

    /**
     * Displays the dialog based on the properties set in the constructor
     */
    public void show() {
        // Generate View
        LayoutInflater inflater = this.activity.getLayoutInflater();
        // No parent is given, so the layout's root layout parameters are not applied until the
        // dialog hosts it.
        View invoiceLayoutView = inflater.inflate(R.layout.item_invoice_dialog, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.activity);
        alertDialogBuilder.setView(invoiceLayoutView);

        // UI Elements
        TextView dialogTitleTextView = invoiceLayoutView.findViewById(R.id.dialog_title);
        TextView dialogMessageTextView = invoiceLayoutView.findViewById(R.id.dialog_message);
        Button okButton = invoiceLayoutView.findViewById(R.id.ok_button);

        dialogTitleTextView.setText(this.title);
        dialogMessageTextView.setText(this.message);
        // A null button title falls back to a translated label.
        okButton.setText(buttonTitle == null ? Utils.getTranslation("8476.PartnerNative_AlertNoVouchersLeftButton") : buttonTitle);

        AlertDialog alertDialog = alertDialogBuilder.create();

        // Making alert dialog's background transparent, to show curved corners
        if (alertDialog.getWindow() != null) {
            // The window can be null, so this is guarded here.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Prevent dismissing the dialog by clicking outside of it
        alertDialog.setCancelable(false);
        alertDialog.show();

        // The listener is set after show, using the view inflated above; this is the only way to
        // close the dialog since it is not cancelable.
        okButton.setOnClickListener(view -> alertDialog.dismiss());
    }
}
