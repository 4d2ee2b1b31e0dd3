/*
 * Models a fare lock's trip as a closed set of itinerary shapes that share an origin, a
 * destination and a departure date.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model

import java.time.OffsetDateTime
import kotlinx.collections.immutable.ImmutableList

sealed interface FareLockItinerary {

    /**
     * Every variant overrides these three, so code reading only them needs no type check.
     */
    val origin: Place
    val destination: Place
    val departureDate: OffsetDateTime

    data class OneWayItinerary(
        override val origin: Place,
        override val destination: Place,
        override val departureDate: OffsetDateTime,
    ): FareLockItinerary

    data class ReturnItinerary(
        override val origin: Place,
        override val destination: Place,
        override val departureDate: OffsetDateTime,
        val returnDate: OffsetDateTime,
    ): FareLockItinerary

    /**
     * MultiCityItinerary and NomadItinerary have identical fields, but data class equality never
     * treats one as equal to the other.
     */
    data class MultiCityItinerary(
        override val origin: Place,
        override val destination: Place,
        override val departureDate: OffsetDateTime,
        val returnDate: OffsetDateTime,
        val destinations: ImmutableList<Place>,
    ): FareLockItinerary

    data class NomadItinerary(
        override val origin: Place,
        override val destination: Place,
        override val departureDate: OffsetDateTime,
        val returnDate: OffsetDateTime,
        val destinations: ImmutableList<Place>,
    ): FareLockItinerary

    /**
     * Place is compared by city name alone.
     */
    data class Place(
        val cityName: String,
    )
}
