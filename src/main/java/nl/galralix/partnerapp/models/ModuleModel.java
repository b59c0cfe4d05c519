package nl.galralix.partnerapp.models;

/**
 * A reservation module as listed in the embedded "reservation_module" list; the same record as
 * ReservationModule (id, name).
 */
public class ModuleModel extends ReservationModule {
}
