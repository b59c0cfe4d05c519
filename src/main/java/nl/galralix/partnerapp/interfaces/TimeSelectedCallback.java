/*
 * Delivers a picked time of day as separate hour and minute integers.
 */
package nl.galralix.partnerapp.interfaces;

public interface TimeSelectedCallback {
    void onTimeSelected(int hour, int minute);
}
