package nl.galralix.partnerapp.security.interfaces;

/** Represents a simple result or a failure message. */
public interface SecurityRequestCallback {
    /** Called when the request succeeded. */
    void onSucceed();

    /** Called when the request failed, with a failure message. */
    void onFailure(String failureMessage);
}
