package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

/**
 * Ancillary displayed
 * @param type Type of ancillary (car_rentals, flight_benefits, hotels, insurance, lux_lounges, transfers, blue_ribbon, airport_service)
 * @param provider Information about ancillary provider (www etc.)
 * @param step Step/page number
 * @param source Flow (book_flight, manage_booking)
 * @param pickupTime Pick-up time (days from today, transfers)
 * @param hasActiveBooking If logged user has active booking
 */
class AncillaryDisplayed(
    val type: String?,
    val provider: String?,
    val step: String?,
    val source: String?,
    val pickupTime: Int?,
    val hasActiveBooking:Boolean?,
    val implementation: String?
):BaseLogEvent()
