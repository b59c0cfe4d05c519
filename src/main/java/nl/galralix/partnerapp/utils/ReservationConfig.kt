/*
 * A single process-wide object holding one mutable date string.
 */
package nl.galralix.partnerapp.utils

object ReservationConfig {
    var selectedDate: String = ""
}
