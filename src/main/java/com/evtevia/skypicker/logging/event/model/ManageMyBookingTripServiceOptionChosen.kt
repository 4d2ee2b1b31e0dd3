/*
 * Log event recording one TripService value chosen for a booking, together with its numeric
 * booking id.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.TripService

class ManageMyBookingTripServiceOptionChosen(
    val service: TripService,
    val bookingId: Int
) : BaseLogEvent()
