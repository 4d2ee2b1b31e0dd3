/*
 * Event model for the start of a booking, capturing the route, price, times, passenger counts,
 * carriers and travel tip state. The class is open so BookingInitialized300 can extend it and
 * reuse all of these fields.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking.TravelTipApplied
import com.draviria.android.feature.tracking.event.model.enums.Booking.TravelTipType

/**
 * Only numberOfSavedTravelersOnAccount and disablePixel are non-null value fields. disablePixel is
 * the only parameter with a default (true), so every other argument, including nullable ones, must
 * be supplied.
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
    val documentNeed: Boolean?,
    val passengers: Int?,
    val journeyType: String?,
    val segmentCount: Int?,
    val journeySegments: Int?,
    val noBagsItinerary: Boolean?,
    val infants: Int?,
    val children: Int?,
    val adults: Int?,
    val numberOfSavedTravelersOnAccount: Int,
    val airlines: String?,
    val carrierTypes: String?,
    val containsHiddenFlights: Boolean?,
    val classes: List<String>?,
    val itemId: String?,
    val disablePixel: Boolean = true,
    val frontendUserId: String?,
    val travelTipApplied: TravelTipApplied?,
    val travelTipType: TravelTipType?,
    val hasHiddenCity: Boolean?,
    val partner: String?,
    commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
