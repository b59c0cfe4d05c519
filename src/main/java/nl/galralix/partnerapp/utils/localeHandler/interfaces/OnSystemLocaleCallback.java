package nl.galralix.partnerapp.utils.localeHandler.interfaces;

import nl.galralix.partnerapp.models.SystemResponse;

/**
 * Receives the information about the system locale update task.
 */
public interface OnSystemLocaleCallback {

    /**
     * Receives the system response once the system locale has been updated.
     */
    void onSystemLocaleUpdated(SystemResponse systemResponse);

    /**
     * Receives the error message when the system locale update fails.
     */
    void onSystemLocaleUpdateFailed(String error);

}
