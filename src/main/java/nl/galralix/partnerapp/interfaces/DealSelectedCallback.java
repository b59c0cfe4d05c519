/*
 * Reports which MakeReservationDeal was picked to the listener that awaits it.
 */
package nl.galralix.partnerapp.interfaces;

import nl.galralix.partnerapp.models.MakeReservationDeal;

public interface DealSelectedCallback {
    void onDealSelected(MakeReservationDeal selectedDeal);
}
