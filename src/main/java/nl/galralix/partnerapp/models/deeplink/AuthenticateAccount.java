/*
 * Holds a ref and a code string; both getters return null when unset.
 */
package nl.galralix.partnerapp.models.deeplink;

public class AuthenticateAccount {
    private String ref;
    private String code;

    public String getRef() {
        return ref;
    }

    public String getCode() {
        return code;
    }
}
