/*
 * Passes the TimeSlot chosen by the user to the listener.
 */
package nl.galralix.partnerapp.interfaces;

import nl.galralix.partnerapp.models.TimeSlot;

public interface TimeSlotSelectedCallback {
    void onTimeSlotSelected(TimeSlot pickedMenu);
}
