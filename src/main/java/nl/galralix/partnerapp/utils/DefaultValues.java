/*
 * Shared defaults: two-digit zero hour and minute texts and an empty string.
 */
package nl.galralix.partnerapp.utils;

public class DefaultValues {
    public static final String HOURS_00 = "00";
    public static final String MINUTES_00 = "00";
    public static final String DEFAULT_STRING = "";
}
