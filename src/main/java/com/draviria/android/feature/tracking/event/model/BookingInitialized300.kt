/*
 * Builds a second BookingInitialized from an existing one: it copies each field of that event but
 * sets disablePixel to false and takes fresh common properties from its own parameter.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent

/**
 * Each field is mapped from the source event by name. The source's common properties are not
 * reused; the passed commonProperties goes to the base instead. A source with the default
 * disablePixel = true therefore gives an event with false. If BookingInitialized gains a parameter
 * without a default, this call fails to compile until the parameter is mapped here. If the new
 * parameter has a default, it takes that default rather than the source's value.
 */
class BookingInitialized300(
    bookingInitialized: BookingInitialized,
    commonProperties: BaseBookingLogEvent.CommonProperties,
) : BookingInitialized(
    source = bookingInitialized.source,
    destination = bookingInitialized.destination,
    price = bookingInitialized.price,
    formattedPrice = bookingInitialized.formattedPrice,
    sourceCountry = bookingInitialized.sourceCountry,
    destinationCountry = bookingInitialized.destinationCountry,
    departureTime = bookingInitialized.departureTime,
    arrivalTime = bookingInitialized.arrivalTime,
    layovers = bookingInitialized.layovers,
    bookingToken = bookingInitialized.bookingToken,
    documentNeed = bookingInitialized.documentNeed,
    passengers = bookingInitialized.passengers,
    journeyType = bookingInitialized.journeyType,
    segmentCount = bookingInitialized.segmentCount,
    journeySegments = bookingInitialized.journeySegments,
    noBagsItinerary = bookingInitialized.noBagsItinerary,
    infants = bookingInitialized.infants,
    children = bookingInitialized.children,
    adults = bookingInitialized.adults,
    numberOfSavedTravelersOnAccount = bookingInitialized.numberOfSavedTravelersOnAccount,
    airlines = bookingInitialized.airlines,
    carrierTypes = bookingInitialized.carrierTypes,
    containsHiddenFlights = bookingInitialized.containsHiddenFlights,
    classes = bookingInitialized.classes,
    itemId = bookingInitialized.itemId,
    disablePixel = false,
    frontendUserId = bookingInitialized.frontendUserId,
    travelTipApplied = bookingInitialized.travelTipApplied,
    travelTipType = bookingInitialized.travelTipType,
    hasHiddenCity = bookingInitialized.hasHiddenCity,
    partner = bookingInitialized.partner,
    commonProperties = commonProperties,
)
