package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The logged-in account: the account fields of Member, plus its types ("partner", "employee",
 * "consumer"), whether it is activated, and notifications in the embedded block. Stored through
 * Utils.saveUser with only @Expose fields; the embedded block is not stored.
 */
public class User extends Member {

    @Expose
    @SerializedName("types")
    private List<String> types;

    /**
     * False when the key is missing, which reads the same as an account that is not activated.
     */
    @Expose
    @SerializedName("account_enabled")
    private boolean accountEnabled;

    @SerializedName("_embedded")
    private EmbeddedModel _embedded;

    public List<String> getTypes() {
        return types;
    }

    public boolean isAccountEnabled() {
        return accountEnabled;
    }

    public EmbeddedModel get_embedded() {
        return _embedded;
    }

    /**
     * The birth date as "yyyy-MM-dd" (JSON "birth_date").
     */
    public String getBirth_date() {
        // This is the same value as getBirthDate, under the JSON's snake_case name.
        return getBirthDate();
    }

    public void setBirth_date(String birth_date) {
        setBirthDate(birth_date);
    }
}
