/*
 * Takes an id and, when the fragment's availability has a non-null locked value, passes the id and
 * that value to updateReservationAvailability.
 */
package nl.galralix.partnerapp.fragments

internal class AvailabilityLockCallback(
    private val fragment: ReservationFragment,
) : Function1<Int, Unit> {
    override fun invoke(id: Int) {
        fragment.availability?.let { availability ->
            availability.locked?.let {
                fragment.updateReservationAvailability(id, it)
            }
        }
    }
}
