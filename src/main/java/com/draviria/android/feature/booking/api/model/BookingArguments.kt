/*
 * Groups what the booking flow starts with: passengers, bags, the accepted price, the token and
 * search session data.
 */
package com.draviria.android.feature.booking.api.model

data class BookingArguments(
    val passengersArguments: PassengersArguments,
    val baggageSearchArguments: BaggageSearchArguments,
    val acceptedPrice: FlightPrice,
    val token: String,
    val searchSessionId: String,
    val isTrueHiddenCitiesFinished: Boolean,
    val addBagsBannerAvailable: Boolean,
    val addBagsBannerApplied: Boolean
)
