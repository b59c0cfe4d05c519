package nl.galralix.partnerapp.security.models;

/** Represent a request body for a server key task */
public class LocalKeyRequest {

    /** Encoded local key */
    private String local_key;

    /**
     * Construct the request body object.
     * @param local_key	Local key as a string.
     */
    public LocalKeyRequest(String local_key) {
        // In the shown flow this is the Base64 output of
        // PartnerSecurityHandshakeService.getLocalKey().
        this.local_key = local_key;
    }

    /* -- Accessors -- */

    /** Getter: Local key request value */
    public String getLocal_key() {
        return local_key;
    }
}
