/*
 * Log event for starting a booking, describing the itinerary, price, passenger mix, carriers and
 * travel-tip state. Almost every field is nullable, so partial data can still be logged. The class
 * is open so that a subclass can copy an instance and replace single values.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking

/**
 * disablePixel defaults to true. BookingInitialized300 reuses every other field but passes false
 * for it.
 */
open class BookingInitialized(
    val source: String?,
    val destination: String?,
    val price: Double?,
    val formattedPrice: String?,
    val sourceCountry: String?,
    val destinationCountry: String?,
    val departureTime: Long?,
    val arrivalTime: Long?,
    val layovers: Int?,
    val bookingToken: String?,
    val documentNeed: String?,
    val passengers: Int?,
    val journeyType: String?,
    val segmentCount: Int?,
    val journeySegments: Int?,
    val noBagsItinerary: Boolean?,
    val infants: Int?,
    val children: Int?,
    val adults: Int?,
    val bags: Int?,
    val airlines: String?,
    val carrierTypes: String?,
    val containsHiddenFlights: Boolean?,
    val classes: List<String>?,
    val itemId: String?,
    val disablePixel: Boolean = true,
    val frontendUserId: String?,
    val travelTipApplied: Booking.TravelTipApplied?,
    val travelTipType: Booking.TravelTipType?,
    commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties)
