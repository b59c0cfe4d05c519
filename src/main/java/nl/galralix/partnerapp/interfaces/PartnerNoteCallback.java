/*
 * Hands back the Reservation as updated after a partner note is placed.
 */
package nl.galralix.partnerapp.interfaces;

import nl.galralix.partnerapp.models.Reservation;

public interface PartnerNoteCallback {
    void didPlacePartnerNote(Reservation updatedReservation);
}
