package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST auth/reset/password/: the new password with the code and ref of the reset link.
 */
public class ResetPassword {

    @Expose
    @SerializedName("new_password")
    private String new_password;

    /**
     * Both come from the same reset link. If either is left unset, its key is missing from the
     * body.
     */
    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("ref")
    private String ref;

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }
}
