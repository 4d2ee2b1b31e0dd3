/*
 * One travel leg between two waypoints, with its duration, vehicle, optional carrier, connection
 * number and cabin class, info groups, and layover badges.
 */
package com.draviria.android.feature.itinerary.api

import kotlinx.collections.immutable.ImmutableList
import kotlin.time.Duration

data class Segment(
    val departure: Waypoint,
    val arrival: Waypoint,
    val duration: Duration,
    val carrier: Carrier?,
    val connectionNumber: SegmentConnectionNumber?,
    val cabinClass: String?,
    val vehicle: Vehicle,
    val infoGroups: ImmutableList<SegmentInfoGroup>,
    val layoverBadges: ImmutableList<Badge>,
    val hiddenArrival: HiddenArrival?,
    val throwAway: ThrowAway?,
) {

    data class Carrier(
        val name: String,
        val iconId: String,
    )

    /**
     * Holds only the badges for the segment's throwAway entry.
     */
    class ThrowAway(
        val badges: ImmutableList<Badge>,
    )

    /**
     * A hidden arrival point with its location text, a flag country code and its own badges; Id
     * wraps the raw string as an inline value class.
     */
    class HiddenArrival(
        val id: Id,
        val code: String,
        val city: String,
        val country: String,
        val flagCountryCode: String,
        val badges: ImmutableList<Badge>,
    ) {

        @JvmInline
        value class Id(val id: String)
    }

    /**
     * Closed set of three transport kinds, so a when over Vehicle can be exhaustive without an
     * else branch.
     */
    sealed interface Vehicle {
        object Airplane : Vehicle
        object Bus : Vehicle
        object Train : Vehicle
    }
}
