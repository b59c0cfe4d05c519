/*
 * Two no-argument hooks, one for when a keyboard opens and one for when it closes.
 */
package nl.galralix.partnerapp.interfaces;

public interface KeyboardListener {
    void opened();
    void closed();
}
