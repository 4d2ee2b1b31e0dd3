/*
 * Log event for choosing a flight service, identified by enum value and booking id.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.FlightService

class ManageMyBookingFlightServiceOptionChosen(val service: FlightService, val bookingId: Int) : BaseLogEvent()
