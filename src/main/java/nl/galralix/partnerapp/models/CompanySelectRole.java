/*
 * Two roles; getValue gives "partner" for PARTNER and an empty string for NONE.
 */
package nl.galralix.partnerapp.models;

public enum CompanySelectRole {

    PARTNER,
    NONE;

    public String getValue() {
        if (this == PARTNER) {
            return "partner";
        }

        return "";
    }
}
