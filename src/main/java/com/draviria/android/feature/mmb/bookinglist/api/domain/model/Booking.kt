/*
 * Describes a booking as the list holds it, with nested status, trip and itinerary types; readOnly
 * defaults to false.
 */
package com.draviria.android.feature.mmb.bookinglist.api.domain.model

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime

/**
 * A booking as the bookings list shows it.
 */
data class Booking(
    val id: Int,
    val authToken: String,
    val displayStatus: DisplayStatus,
    val itinerary: Itinerary,
    val tripType: TripType,
    val readOnly: Boolean = false,
) {

    enum class DisplayStatus {
        Confirmed,
        Cancelled,
        ChangeInProgress,
        Locked,
        NotBooked,
        Processing,
        Refunded,
        Refunding,
        Traveled,
        Unknown,
    }

    /**
     * GetSortedBookingListsUseCase splits bookings into its future and past lists on this value.
     */
    enum class TripType {
        Future,
        Past,
    }

    /**
     * Each time is held twice, as an Instant and as a local date-time. The list sorts on the
     * departureAt Instant.
     */
    data class Itinerary(
        val departureAt: Instant,
        val localDepartureAt: LocalDateTime,
        val returnAt: Instant,
        val localReturnAt: LocalDateTime,
        val origin: Place,
        val destination: Place,
        val type: Type,
    ) {

        data class Place(
            val code: String,
            val name: String,
            val photoUrl: String,
        )

        /**
         * The shape of the itinerary. MultiCity is the only type the debug filter keeps.
         */
        enum class Type {
            OneWay,
            Return,
            MultiCity,
            Nomad,
        }
    }
}
