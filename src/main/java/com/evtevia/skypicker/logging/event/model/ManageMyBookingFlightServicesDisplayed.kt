/*
 * Log event for a shown flight services screen, listing available services as strings with baggage
 * availability and booking id.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.BaggageAvailability

class ManageMyBookingFlightServicesDisplayed(val availableServices: Array<String>,
                                             val baggageAvailability: BaggageAvailability, val bookingId: Int) : BaseLogEvent()
