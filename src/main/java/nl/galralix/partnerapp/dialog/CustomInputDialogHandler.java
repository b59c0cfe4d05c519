/*
 * Callbacks for CustomInputDialog's two buttons; the action callback receives the typed text.
 */
package nl.galralix.partnerapp.dialog;

public interface CustomInputDialogHandler {

    void cancelButtonPressed();
    void actionButtonPressed(String input);
}
