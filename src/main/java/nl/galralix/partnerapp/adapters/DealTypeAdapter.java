package nl.galralix.partnerapp.adapters;

import java.util.ArrayList;

import nl.galralix.partnerapp.interfaces.PersonAmountSelectedCallback;
import nl.galralix.partnerapp.models.MakeReservationDeal;

/**
 * The deal list of MakeReservationDealAdapter for screens that take the selection through a
 * PersonAmountSelectedCallback.
 */
public class DealTypeAdapter extends MakeReservationDealAdapter {

    /**
     * callback must not be null: binding the method reference callback::onDealSelected evaluates
     * it at once and throws NullPointerException during construction.
     */
    public DealTypeAdapter(ArrayList<MakeReservationDeal> dealList, PersonAmountSelectedCallback callback) {
        super(dealList, callback::onDealSelected);
    }
}
