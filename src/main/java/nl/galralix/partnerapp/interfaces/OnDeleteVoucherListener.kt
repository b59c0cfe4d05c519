/*
 * Two view callbacks: one asks to confirm deleting a given voucher, the other reports that
 * deletion cannot happen.
 */
package nl.galralix.partnerapp.interfaces

import nl.galralix.partnerapp.models.ReservationVoucher

interface OnDeleteVoucherListener {

    //View Callbacks
    fun showDeleteVoucherAlert(voucher: ReservationVoucher)
    fun showCannotDeleteVoucherAlert()
}
