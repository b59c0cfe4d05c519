package nl.galralix.partnerapp.models;

/**
 * The company a confirmed reservation belongs to.
 */
public class ReservationCompanyResponse extends Company {
}
