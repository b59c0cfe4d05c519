package nl.galralix.partnerapp.enums;

/**
 * Distinct between a reservation made with a voucher code and one made without
 */
public enum MakeReservationType {

    /** A reservation made with a voucher code*/
    WITH_VOUCHER_CODE,

    /**A reservation made without a voucher code*/
    WITHOUT_VOUCHER_CODE
}
