package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST auth/ (e-mail and password) and of POST auth/reset/ (e-mail only).
 */
public class LoginModel {

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * Left null for the reset request; Gson leaves null fields out of the body by default, so no
     * password key is sent.
     */
    @Expose
    @SerializedName("password")
    private String password;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
