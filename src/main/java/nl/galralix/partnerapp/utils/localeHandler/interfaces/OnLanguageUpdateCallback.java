package nl.galralix.partnerapp.utils.localeHandler.interfaces;

/**
 * Receives the information about the language updated task.
 */
public interface OnLanguageUpdateCallback {

    /**
     * Called once the language update has finished without error.
     */
    void onLanguageUpdated();

    /**
     * Will be callen when the language update failed.
     */
    void onLanguageUpdateFailed(String error);

}
