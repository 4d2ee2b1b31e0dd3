/*
 * Links a passenger id to a simple check-in status and that passenger's passes.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.checkin

data class PassengerCheckIn(

    val passengerId: Int,

    val status: CheckInStatus.Simple,

    val passes: Passes
)
