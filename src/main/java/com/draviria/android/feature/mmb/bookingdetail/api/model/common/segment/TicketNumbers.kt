/*
 * Links a passenger id to optional e-ticket and reservation numbers.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.common.segment

data class TicketNumbers(
    val passengerId: Int,
    val eTicketNumber: String?,
    val reservationNumber: String?
)
