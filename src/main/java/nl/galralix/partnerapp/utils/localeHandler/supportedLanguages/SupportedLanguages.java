/*
 * Holds the language tags the app works with as string constants. Region-qualified tags are built
 * by joining a bare language code and a region code with a hyphen. LANGUAGES_LIST gathers a subset
 * of these into one array. The array reference is final, but its elements can still be reassigned,
 * as with any Java array.
 */
package nl.galralix.partnerapp.utils.localeHandler.supportedLanguages;

public class SupportedLanguages {
    // Regions
    private static final String REGION_NL = "NL";
    private static final String REGION_BE = "BE";
    private static final String REGION_EN = "EN";
    private static final String REGION_US = "US";
    private static final String REGION_DE = "DE";

    /**
     * Produces "a-b"; for example, append("nl", "NL") gives "nl-NL".
     */
    private static String append(String a, String b) {
        return String.format("%s-%s", a, b);
    }

    public static final String nl = "nl";
    public static final String en = "en";
    public static final String de = "de";
    public static final String fr = "fr";

    // Dutch
    public static final String nl_NL = append(nl, REGION_NL);
    public static final String nl_BE = append(nl, REGION_BE);

    // French
    public static final String fr_BE = append(fr, REGION_BE);

    // English
    public static final String en_EN = append(en, REGION_EN);
    public static final String en_US = append(en, REGION_US);

    // German
    public static final String de_DE = append(de, REGION_DE);

    // Development
    public static final String DEVELOPMENT = "sd-SD";

    // Fall back
    public static final String FALL_BACK = en;

    /**
     * Holds seven entries: three region-tagged Dutch and French tags, then four bare language
     * codes. en_EN, en_US, de_DE and DEVELOPMENT are not in it.
     */
    public static final String[] LANGUAGES_LIST = {
            nl_NL,
            nl_BE,
            fr_BE,
            nl,
            en,
            de,
            fr,
    };

}
