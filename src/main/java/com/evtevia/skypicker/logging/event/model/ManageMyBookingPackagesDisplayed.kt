/*
 * Log event holding a booking's fare type and service package, both typed by ManageMyBooking
 * enums, plus its numeric booking id.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.FareType
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.ServicePackage

class ManageMyBookingPackagesDisplayed(
    val fareType: FareType,
    val servicePackage: ServicePackage,
    val bookingId: Int
) : BaseLogEvent()
