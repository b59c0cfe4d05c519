package nl.galralix.partnerapp.models;

import com.google.gson.annotations.SerializedName;

/**
 * The error body of the partner API (title, detail, status, code), as APIError reads it, with the
 * field-level validation details.
 */
public class ErrorModel extends APIError {

    @SerializedName("details")
    private Details details;

    /**
     * Null when the error body has no "details" key.
     */
    public Details getDetails() {
        return details;
    }
}
