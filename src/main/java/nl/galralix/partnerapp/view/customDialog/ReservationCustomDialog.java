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

/**
 * Constructor sets the properties of this class
 * Show, displays the dialog with the given parameters
 */
public class ReservationCustomDialog {
    private Activity activity;
    private String title;
    private String message;
    private String buttonTitle;

    /**
     * Sets properties
     * @param context, Represents the current activity
     * @param title, Dialog title
     * @param message, Dialog body message
     */
    public ReservationCustomDialog(Activity context, String title, String message) {
        this.activity = context;
        this.title = title;
        this.message = message;
    }

    /**
     * @param buttonTitle, sets the button title of the dialog
     */
    public ReservationCustomDialog(Activity context, String title, String message, String buttonTitle) {
        this.activity = context;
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
        View reservationLayoutView = inflater.inflate(R.layout.dialog_reservation_dialog, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.activity);
        alertDialogBuilder.setView(reservationLayoutView);

        // UI Elements
        TextView dialogTitleTextView = reservationLayoutView.findViewById(R.id.dialog_title);
        TextView dialogMessageTextView = reservationLayoutView.findViewById(R.id.dialog_message);
        Button okButton = reservationLayoutView.findViewById(R.id.ok_button);

        dialogTitleTextView.setText(this.title);
        dialogMessageTextView.setText(this.message);
        // A null button title falls back to the fixed text "Ok".
        okButton.setText(buttonTitle == null ? "Ok" : buttonTitle);

        AlertDialog alertDialog = alertDialogBuilder.create();

        // Making alert dialog's background transparent, to show curved corners
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Prevent dismissing the dialog by clicking outside of it
        alertDialog.setCancelable(false);
        alertDialog.show();

        // This is the only way to close the dialog since it cannot be cancelled.
        okButton.setOnClickListener(view -> alertDialog.dismiss());
    }
}
