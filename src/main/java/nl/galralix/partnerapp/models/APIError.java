/*
 * Holds an error body from the server and turns its raw values into usable ones: numeric fields
 * stored as strings are parsed on each read with a fallback, and an empty button label gets a
 * fixed default. The errors and valid lists report which input fields failed or passed, and an
 * optional Alert carries dialog text. Instances are either filled from a response or built
 * directly from a code and message.
 */
package nl.galralix.partnerapp.models;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Model for API errors
 */
public class APIError {

    private String type;
    private String title;
    private String status;
    private String detail;

    private ArrayList<Fields> errors;
    private ArrayList<Fields> valid;

    // Used to focus the first 'incorrect' field
    private String field;

    private String code;
    private String message;

    private String button;
    private String link;
    private Alert alert;

    public APIError() { }

    public APIError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Parses on every call; null or non-numeric text such as "abc" throws NumberFormatException
     * and yields 0, while "2" yields 2.
     */
    public Integer getType() {
        try {
            return Integer.parseInt(type);
        }catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * Same parsing as getType, but a failed parse yields ErrorType.INTERNAL_ERROR instead of 0.
     */
    public Integer getStatus() {
        try {
            return Integer.parseInt(status);
        }catch (NumberFormatException e) {
            return ErrorType.INTERNAL_ERROR;
        }
    }

    public String getDetail() {
        return detail;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }


    public String getButton() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one returns the fixed
        // fallback key string.
        if (TextUtils.isEmpty(button)) return "{{3922.App_dialogButtonBack}}";
        return button;
    }

    public String getLink() {
        return link;
    }

    public Alert getAlert() {
        return alert;
    }

    public ArrayList<Fields> getErrors() {
        return errors;
    }

    public ArrayList<Fields> getValidFields() {
        return valid;
    }

    public String getFocusField() {
        return field;
    }

    public enum Fields {
        salutation,
        first_name,
        last_name,
        birth_date,
        street,
        number,
        postal_code,
        city,
        country,
        country_code,
        phone_number,
        cardnumber,
        month,
        year,
        cvccode
    }

}
