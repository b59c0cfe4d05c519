package nl.galralix.partnerapp.helpers;

/**
 * Told by NetworkChangedReceiver whether a network is available after a connectivity change.
 */
public interface NetworkChangedListener {
    /**
     * True when a network is available after the change, false otherwise.
     */
    void onChange(boolean isNetworkAvailable);
}
