/*
 * Exposes the fields of a booking summary response. Only the booking id is non-null; every other
 * property may be null, so callers must handle absent values.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingsummary

interface IBookingSummaryResponse {

    val authToken: String?

    val bags: Int?

    val bid: Int

    /**
     * The booking time is a plain string, while created is a nullable Long.
     */
    val bookedAt: String?

    val bookingToken: String?

    val contact: ContactResponse?

    val created: Long?

    val disabledBagsInMmb: Boolean?

    val displayStatus: String?

    val flights: List<FlightResponse>?

    val passengerIds: List<Int>?

    val passengers: List<PassengerResponse>?

    val price: Double?

    val reservationDetails: @JvmSuppressWildcards Map<String, Map<Int, ReservationDetailsPassenger>>?

    val status: String?

    val isPassthrough: Boolean?
}
