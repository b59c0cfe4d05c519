/*
 * Defines the string action names for deep links as compile-time constants, so callers can compare
 * against them or use them in when branches without creating an instance.
 */
package nl.galralix.partnerapp.constant

class DeepLinkAction {

    companion object {
        const val REGISTER = "register"
        const val AUTHENTICATE = "authenticate"
        const val DASHBOARD = "dashboard"
        const val PAYMENTS = "payments"
        const val CHAT = "chat"
        const val RESERVATION_DETAILS = "reservationDetails"
        const val ACTIVATE_ACCOUNT = "accountActivate"
        const val RESET_PASSWORD = "passwordReset"
    }
}
