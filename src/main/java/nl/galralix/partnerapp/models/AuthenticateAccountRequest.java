package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /auth/activate/: the ref and code of an account activation link
 * (deeplink.AuthenticateAccount).
 */
public class AuthenticateAccountRequest {

    @Expose
    @SerializedName("ref")
    private String ref;

    @Expose
    @SerializedName("code")
    private String code;

    /**
     * Write-only: Gson reads the fields directly and sends them as "ref" and "code".
     */
    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
