/*
 * Two selection hooks on one listener: one receives the chosen MakeReservationArrangement for the
 * person amount, the other the chosen MakeReservationDeal.
 */
package nl.galralix.partnerapp.interfaces;

import nl.galralix.partnerapp.models.MakeReservationArrangement;
import nl.galralix.partnerapp.models.MakeReservationDeal;

public interface PersonAmountSelectedCallback {
    void onPersonSelected(MakeReservationArrangement selectedPersonAmount);
    void onDealSelected(MakeReservationDeal selectedDeal);
}
