/*
 * Shows a modal error message with a translated title, body and OK button, after hiding the shared
 * loader. Both show overloads go through showDialog; the overload with a listener has it run when
 * the button is pressed.
 */
package nl.galralix.partnerapp.view.genericDialog;

import android.app.Activity;
import android.view.View;

import javax.annotation.Nullable;

import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.utils.Loader;

public class GlobalErrorDialog {

    private final static String GLOBAL_ERROR_TITLE_ID = "8440";
    private final static String GLOBAL_ERROR_MESSAGE_ID = "8439";


    public static void show(Activity activity, View.OnClickListener onClickListener) {

        showDialog(activity,onClickListener);

    }

    public static void show(Activity activity) {

        showDialog(activity, null);
    }


    /**
     * A null activity makes the call return without hiding the loader or showing anything.
     */
    private static void showDialog(Activity activity, @Nullable View.OnClickListener onClickListener) {

        if (activity == null)
            return;

        Loader.getInstance().hide(activity);

        String title = Utils.getTranslation(GLOBAL_ERROR_TITLE_ID + ".PartnerNative_GlobalErrorMessageTitle");
        String message = Utils.getTranslation(GLOBAL_ERROR_MESSAGE_ID + ".PartnerNative_GlobalErrorMessage");

        final CustomDialog customDialog = new CustomDialog(activity, title, message);
        // The button runs the caller's listener, if one was given, and then dismisses the dialog
        // in every case.
        customDialog.setOnPostiveClick(Utils.getTranslation("6214.PartnerNative_alert_OkButton", "OK"), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onClickListener != null)
                    onClickListener.onClick(view);

                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

}
