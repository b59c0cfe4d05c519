/*
 * Shared constants: a minimum password length, the newline string, and the keys under which stored
 * preference values are saved and looked up.
 */
package nl.galralix.partnerapp.constant;

public class Constant {

    // Password
    public static final int PASSWORD_MIN_LENGTH = 6;

    public static final String NEW_LINE_CHARACTER = "\n";

    // Preference keys
    public static final String LANGUAGE_PREF_KEY = "language";
    public static final String LAST_MODIFICATION_PREF_KEY = "last_modification";
    public static final String EMPLOYEE_LABEL_PREF_KEY = "employee_label";
    /**
     * Its string differs from the field name, so search for current_system_version when tracing
     * this stored value.
     */
    public static final String SYSTEM_LANGUAGE_CURRENT_VERSION_PREF_KEY = "current_system_version";
}
