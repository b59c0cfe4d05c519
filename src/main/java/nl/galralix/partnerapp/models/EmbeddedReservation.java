/*
 * Realm object linking to one ReservationModule through reservation_module; Realm uses the public
 * no-argument constructor to instantiate it.
 */
package nl.galralix.partnerapp.models;

import io.realm.RealmObject;

public class EmbeddedReservation extends RealmObject {

    ReservationModule reservation_module;

    public EmbeddedReservation() {
    }

    public ReservationModule getReservation_module() {
        return reservation_module;
    }

    public void setReservation_module(ReservationModule reservation_module) {
        this.reservation_module = reservation_module;
    }
}
