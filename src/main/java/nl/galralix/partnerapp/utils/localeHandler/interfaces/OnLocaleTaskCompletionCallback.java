package nl.galralix.partnerapp.utils.localeHandler.interfaces;

/**
 * This interface can be used to be notified when a task has been completed.
 */
public interface OnLocaleTaskCompletionCallback {

    /**
     * Called with no arguments when the locale task has completed.
     */
    void onTaskCompleted();

}
