package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the password change (current and new password); the answer carries notifications in its
 * embedded block.
 */
public class PasswordModel {

    @Expose
    @SerializedName("current_password")
    private String current_password;

    @Expose
    @SerializedName("new_password")
    private String new_password;

    /**
     * Filled only from the answer. While the body is sent it is null, and Gson leaves null fields
     * out by default.
     */
    @Expose
    @SerializedName("_embedded")
    private EmbeddedModel _embedded;

    public void setCurrent_password(String current_password) {
        this.current_password = current_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }

    public EmbeddedModel get_embedded() {
        return _embedded;
    }
}
