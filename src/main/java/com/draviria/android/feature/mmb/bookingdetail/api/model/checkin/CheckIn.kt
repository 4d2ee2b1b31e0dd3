/*
 * Holds one check-in's code and status, nullable DateTime instants for opening, closing and the
 * passport deadline, nullable Duration offsets, an optional document and per-passenger entries.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.checkin

import org.joda.time.DateTime
import org.joda.time.Duration

data class CheckIn(
    val code: String,
    val status: CheckInStatus,
    val openAt: DateTime?,
    val closeAt: DateTime?,
    val passportDeadlineAt: DateTime?,
    val provideDetailsBefore: Duration?,
    val boardingPassesBefore: Duration?,
    val checkInDocument: CheckInDocument?,
    val passengerCheckIns: List<PassengerCheckIn>
)
