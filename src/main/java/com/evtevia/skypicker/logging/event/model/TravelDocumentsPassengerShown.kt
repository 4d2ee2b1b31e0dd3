package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.annotation.GdprRestricted
import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking

/**
 * Emitted when passenger details for [bookingId] is shown.
 * @param name Passenger's name.
 * @param trip TRIP type. See [ManageMyBooking.Trip].
 * @param bookingId
 */
class TravelDocumentsPassengerShown(
    @field:GdprRestricted val name: String,
    val trip: ManageMyBooking.Trip?,
    val bookingId: Int
) : BaseLogEvent()
