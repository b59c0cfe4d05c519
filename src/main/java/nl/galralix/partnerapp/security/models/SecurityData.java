package nl.galralix.partnerapp.security.models;

/** Represents a list of Security properties */
public class SecurityData {
    /** Encryption key for request-response body content */
    private String one_time_key;
    /** First half of a secret, used for calculating the local key */
    private String handshake1;
    /** Second half of a secret, used for calculating the local key */
    private String handshake2;
    /** Verification value, used in some requests for security purposes */
    private String verification;

    /**
     * Create a list of all security properties that may need to be used by the API service.
     *
     * @param one_time_key	Request/Response encryption key.
     * @param handshake1	First half of a local key.
     * @param handshake2	Second half of a local key.
     * @param verification	Used when calling specific endpoints for security.
     */
    public SecurityData(String one_time_key, String handshake1, String handshake2, String verification) {
        // Values are stored without null checks. getRefreshData fills them from the preference
        // getters, which return "" when no context has been set.
        this.one_time_key = one_time_key;
        this.handshake1 = handshake1;
        this.handshake2 = handshake2;
        this.verification = verification;
    }

    /* -- Accessors -- */

    /** Getter: Request/Response encryption key. */
    public String getOneTimeKey() {
        // This holds the server key extracted during the handshake and stored under
        // ONE_TIME_PREF_KEY, not the encrypted token.
        return one_time_key;
    }

    /** Getter: First half of a local key. */
    public String getHandshake1() {
        return handshake1;
    }

    /** Getter: Second half of a local key. */
    public String getHandshake2() {
        return handshake2;
    }

    /** Getter: Used when calling specific endpoints for security. */
    public String getVerification() {
        return verification;
    }
}
