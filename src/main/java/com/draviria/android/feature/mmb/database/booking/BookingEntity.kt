package com.draviria.android.feature.mmb.database.booking

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime

/**
 * A booking of the bookings list as it is stored on the device. Bookings of a signed-in user come
 * from the GraphQL list; a single-booking login stores the one booking read over REST, with its
 * token.
 */
data class BookingEntity(
    val id: Int,
    val reference: String = "",
    val token: String? = null,
    val displayStatus: DisplayStatus,
    val tripType: TripType,
    val itinerary: Itinerary,
    val isReadOnly: Boolean = false,
    val isSynced: Boolean = true,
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

    enum class TripType {
        Future,
        Past,
    }

    data class Itinerary(
        val departureDateUtc: Instant,
        val departureDateLocal: LocalDateTime,
        val returnDateUtc: Instant,
        val returnDateLocal: LocalDateTime,
        val type: Type,
        val origin: Place,
        val destination: Place,
    ) {

        /**
         * The GraphQL list names a place by its code, the REST booking by its city id.
         */
        data class Place(
            val iataCode: String = "",
            val cityId: String = "",
            val cityName: String,
            val cityPhotoUrl: String? = null,
        )

        enum class Type {
            OneWay,
            Return,
            MultiCity,
            Nomad,
        }
    }
}
