/*
 * Receives a time slot edit: either closing the TimeSlot or setting its free-space count.
 */
package nl.galralix.partnerapp.interfaces;

import nl.galralix.partnerapp.models.TimeSlot;

public interface EditTimeSlotDialogListener {
    void onCloseTimeSlotButtonClicked(TimeSlot timeSlot);

    void onAdjustFreeSpaces(TimeSlot timeSlot, int freeSpaces);
}
