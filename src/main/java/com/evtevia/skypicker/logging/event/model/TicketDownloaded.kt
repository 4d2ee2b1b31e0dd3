/*
 * Records a ticket download for one passenger and segment of a booking; its result uses the Status
 * enum from ManageMyBooking.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.Status

class TicketDownloaded(
    val bookingId: Int,
    val checkInPhase: String,
    val passengerID: Int,
    val indexSegment: Int,
    val status: Status
) : BaseLogEvent()
