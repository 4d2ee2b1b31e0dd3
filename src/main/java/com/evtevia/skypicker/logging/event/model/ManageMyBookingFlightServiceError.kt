/*
 * Log event for a flight service error in manage my booking, naming the service and error kind
 * from enums, plus booking id.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.FlightService
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.FlightServiceError

class ManageMyBookingFlightServiceError(val service: FlightService, val type: FlightServiceError,
                                        val bookingId: Int) : BaseLogEvent()
