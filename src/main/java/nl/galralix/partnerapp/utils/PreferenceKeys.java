/*
 * Key name for a stored authorization token.
 */
package nl.galralix.partnerapp.utils;

public class PreferenceKeys {
    public static final String AUTH_TOKEN = "token";
}
