/*
 * Callback for an operation that either succeeds with no data or fails with a title and message.
 */
package nl.galralix.partnerapp.services;

public interface ResultHandler {
    void onSuccess();
    void onFailure(String title, String message);
}
