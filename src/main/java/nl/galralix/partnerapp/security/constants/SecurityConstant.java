/*
 * Holds the fixed values that the security classes share: the AES cipher settings, the delimiter
 * that joins an encrypted value to its IV, the positions of the parts inside split server data,
 * and the shared-preference keys under which the handshake results are saved.
 */
package nl.galralix.partnerapp.security.constants;

public class SecurityConstant {
    public static final String ALGORITHM = "AES";
    public static final String CIPHER_NAME = "AES/CBC/PKCS5PADDING";
    /**
     * Joins ciphertext and IV in the local key; the handshake service splits the server token on
     * the same text, escaping the pipes because '|' is a regex metacharacter.
     */
    public static final String SECURITY_VALUE_DELIMITER = "|-sd-|";
    public static final int RESPONSE_ARRAY_DATA_LENGTH = 3;
    /**
     * A decoded server token must split into exactly this many parts (ciphertext, IV), or the
     * reply is rejected.
     */
    public static final int SERVER_DATA_LIST_LENGTH = 2;

    /** Length of the cipher key in characters. */
    public static final int CIPHER_KEY_LENGTH = 16;
    /** Exclusive upper bound for generated random numbers. */
    public static final int RANDOM_NUMBER_BOUND = 10000;

    public static final int SERVER_RESPONSE_RAW_DATA_INDEX = 0;
    public static final int SERVER_RESPONSE_IV_INDEX = 1;
    /**
     * These three indexes address the dot-separated decrypted server payload; only the first and
     * third are read there.
     */
    public static final int DEVICE_UNIQUE_INDEX = 0;
    public static final int LOCAL_KEY_INDEX = 1;
    public static final int SERVER_KEY_INDEX = 2;

    public static final String HANDSHAKE_1_API_KEY = "x-handshake1";
    public static final String HANDSHAKE_2_API_KEY = "x-handshake2";
    public static final String ONE_TIME_API_KEY = "x-one-time-key";
    public static final String VERIFICATION_API_KEY = "x-verification";
    /**
     * Preference keys written by storeSecurityProperties and read back by the handshake getters.
     */
    public static final String ONE_TIME_PREF_KEY = "oneTime";
    public static final String HANDSHAKE_1_PREF_KEY = "handshake1";
    public static final String HANDSHAKE_2_PREF_KEY = "handshake2";
    public static final String VERIFICATION_PREF_KEY = "verification";

}
