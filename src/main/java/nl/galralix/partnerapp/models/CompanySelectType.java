/*
 * Enum of two constants, COMPANY and ESTABLISHMENT, with no fields or methods.
 */
package nl.galralix.partnerapp.models;

public enum CompanySelectType {
    COMPANY,
    ESTABLISHMENT
}
