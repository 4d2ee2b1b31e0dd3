/*
 * Log event describing a booking shown in manage my booking, with its state, fare, package,
 * services and baggage availability.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.BaggageAvailability
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.FareType
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.Phase
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.ServicePackage
import com.evtevia.skypicker.logging.event.model.enums.Source

/**
 * Source, booking time, status and phase may be null, and servicesToPayFor may hold null entries,
 * while fare type, service package and baggage availability must be non-null.
 */
class ManageMyBookingBookingDisplayed(val source: Source?, val bookingId: Int, val bookedAt: String?,
                                      val servicesToPayFor: Array<String?>, val status: String?,
                                      val phase: Phase?, val fareType: FareType, val servicePackage: ServicePackage,
                                      val flightServicesAvailable: Boolean, val availableServices: Array<String>,
                                      val baggageAvailability: BaggageAvailability
) : BaseLogEvent()
