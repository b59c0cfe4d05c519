/*
 * Three strings named after error cases, isEmpty, nonUniqueMember and emailAddressInvalidFormat;
 * only isEmpty has a setter, and each getter returns null when unset.
 */
package nl.galralix.partnerapp.models;

public class DescriptionError {

    String isEmpty;
    String nonUniqueMember;
    String emailAddressInvalidFormat;

    public String getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(String isEmpty) {
        this.isEmpty = isEmpty;
    }

    public String getNonUniqueMember() {
        return nonUniqueMember;
    }

    public String getEmailAddressInvalidFormat() {
        return emailAddressInvalidFormat;
    }
}
