/*
 * Dialog content (title, message, button labels) that can come from JSON or be built in code; the
 * button getters substitute translated default labels when no label is set.
 */
package nl.galralix.partnerapp.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import nl.galralix.partnerapp.helpers.Utils;

public class Alert implements Serializable {

    private String title;
    private String message;

    @SerializedName("button")
    private String positiveButton;
    @SerializedName("decline")
    private String negativeButton;


    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveButtonTitle() {
        // TextUtils.isEmpty covers both null and "", so an Alert built with the two-argument
        // constructor always shows the translated defaults.
        if (TextUtils.isEmpty(positiveButton)) return Utils.getTranslation("3921.App_dialogButtonOK");
        return positiveButton;
    }

    public String getNegativeButtonTitle() {
        if (TextUtils.isEmpty(negativeButton)) return Utils.getTranslation("3922.App_dialogButtonBack");
        return negativeButton;
    }


    public Alert() {}

    public Alert(String title, String message) {
        this.title = title;
        this.message = message;
    }

    /**
     * One title fills both buttons, so the positive and negative labels match.
     */
    public Alert(String title, String message, String buttonTitle) {
        this.title = title;
        this.message = message;
        positiveButton = buttonTitle;
        negativeButton = buttonTitle;
    }
}
