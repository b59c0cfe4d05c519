/*
 * Holds a ref and a reset string; unset values come back null.
 */
package nl.galralix.partnerapp.models.deeplink;

public class PasswordReset {
    private String ref;
    private String reset;

    public String getRef() {
        return ref;
    }

    public String getReset() {
        return reset;
    }
}
