/*
 * Gson-mapped deep link to a reservation's details. Each getter turns a null JSON field into an
 * empty string, and the companion holds one shared instance.
 */
package nl.galralix.partnerapp.models.deeplink

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Model class that contains the needed variables to refer to the resevation details screen
 */
data class ReservationDetailsDeepLink(@SerializedName("company_id") private val _companyId: String? = "", @SerializedName("reservation_module_id") private val _reservationModuleId: String? = "", @SerializedName("reservation_id") private val _reservationId: String? = "", @SerializedName("reservation_day") private val _reservationDay: String? = "") : Serializable {

    val companyId: String
        get() = _companyId ?: ""

    val reservationModuleId: String
        get() = _reservationModuleId ?: ""

    val reservationId: String
        get() = _reservationId ?: ""

    val reservationDay: String
        get() = _reservationDay ?: ""

    companion object {

        /**
         * A process-wide mutable slot that starts null; nothing here sets or clears it.
         */
        var current: ReservationDetailsDeepLink? = null
    }
}
