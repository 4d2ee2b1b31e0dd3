/*
 * Wraps the passengers in one list, kept in the order given, which may be empty.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.model.passengerdetails

data class PassengerDetails(
    val passengers: List<Passenger>
)
