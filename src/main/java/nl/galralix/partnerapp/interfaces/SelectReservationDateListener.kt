/*
 * Three view callbacks: picking a reservation date and stepping the shown month back or forward.
 */
package nl.galralix.partnerapp.interfaces

import java.util.Date

interface SelectReservationDateListener {

    //View Callbacks
    fun onSelectDate(date: Date)
    fun selectPrevMonth()
    fun selectNextMonth()
}
