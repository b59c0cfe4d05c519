package nl.galralix.partnerapp.security.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Encapsulate response for a server one time key request. */
public class ServerKeyResponse implements Serializable {
    /** Encrypted token that includes the one time key */
    @SerializedName("token")
    private String token;

    /**
     * Stored as-is under the handshake preference keys when non-empty.
     */
    @SerializedName("handshake1")
    private String handshake1;

    @SerializedName("handshake2")
    private String handshake2;

    @SerializedName("verification")
    private String verification;

    /* -- Accessors -- */

    /** Getter: Encrypted token (includes one time key). */
    public String getToken() {
        // The token and handshake getters map a missing JSON field to "", so callers can use
        // equals() without a null check. getVerification does not, so callers check for null
        // first.
        return token == null ? "" : token;
    }

    /** Getter: First half of a local key. */
    public String getHandshake1() {
        return handshake1 == null ? "" : handshake1;
    }

    /** Getter: Second half of a local key. */
    public String getHandshake2() {
        return handshake2 == null ? "" : handshake2;
    }

    /** Setter: Encrypted token (includes one time key). */
    public void setToken(String token) {
        this.token = token;
    }

    /** Setter: First half of a local key. */
    public void setHandshake1(String handshake1) {
        this.handshake1 = handshake1;
    }

    /** Setter: Second half of a local key. */
    public void setHandshake2(String handshake2) {
        this.handshake2 = handshake2;
    }

    /** Getter: A value used for verifying specific endpoints. */
    public String getVerification() {
        return verification;
    }

    /** Setter: A value used for verifying specific endpoints. */
    public void setVerification(String verification) {
        this.verification = verification;
    }

    /** Extracted Server key from the token. */
    private String serverKey = "";

    /** Getter: Server key. */
    public String getServerKey() {
        // The server key is not part of the JSON. It is "" until set after the token is decrypted
        // and the device id matches.
        return serverKey;
    }

    /** Setter: Server key Extracted from the token. */
    public ServerKeyResponse setServerKey(String serverKey) {
        // Returns this so it can be chained.
        this.serverKey = serverKey;
        return this;
    }
}
