/*
 * Copies a BookingInitialized event field by field into a new event with different common
 * properties, and forces disablePixel to false.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

/**
 * The arguments are positional, so their order must follow BookingInitialized's constructor
 * exactly; a parameter added there must be added here in the same slot. The literal false fills
 * the disablePixel slot. The source event's own common properties are ignored, and the ones passed
 * in are used instead.
 */
class BookingInitialized300(
    bookingInitialized: BookingInitialized,
    commonProperties: BaseBookingLogEvent.CommonProperties
) : BookingInitialized(
    bookingInitialized.source,
    bookingInitialized.destination,
    bookingInitialized.price,
    bookingInitialized.formattedPrice,
    bookingInitialized.sourceCountry,
    bookingInitialized.destinationCountry,
    bookingInitialized.departureTime,
    bookingInitialized.arrivalTime,
    bookingInitialized.layovers,
    bookingInitialized.bookingToken,
    bookingInitialized.documentNeed,
    bookingInitialized.passengers,
    bookingInitialized.journeyType,
    bookingInitialized.segmentCount,
    bookingInitialized.journeySegments,
    bookingInitialized.noBagsItinerary,
    bookingInitialized.infants,
    bookingInitialized.children,
    bookingInitialized.adults,
    bookingInitialized.bags,
    bookingInitialized.airlines,
    bookingInitialized.carrierTypes,
    bookingInitialized.containsHiddenFlights,
    bookingInitialized.classes,
    bookingInitialized.itemId,
    false,
    bookingInitialized.frontendUserId,
    bookingInitialized.travelTipApplied,
    bookingInitialized.travelTipType,
    commonProperties
)
