/*
 * Maps a response Stop to a TravelSegment.Point, returning null when the station, city, country,
 * local time or UTC time is missing.
 */
package com.draviria.android.feature.search.results.impl.extensions

import com.draviria.android.feature.search.results.impl.network.model.response.StationType
import com.draviria.android.feature.search.results.impl.network.model.response.Stop
import com.draviria.android.feature.travelitinerary.domain.TravelSegment

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

internal fun Stop.toPoint(): TravelSegment.Point? {
    val station = this.station ?: return null
    val city = station.city ?: return null
    val country = station.country ?: return null
    // Each Location maps legacyId to id and the response id to umbrellaId. utcTime is parsed as
    // wall-clock time and pinned to UTC, and a malformed time string throws instead of yielding
    // null.
    return TravelSegment.Point(
        time = LocalDateTime.parse(localTime ?: return null) ?: return null,
        timeUtc = LocalDateTime.parse(utcTime ?: return null)?.toInstant(TimeZone.UTC) ?: return null,
        detailName = when (station.type) {
            // Airports append their code, so name Foo with code ABC reads Foo (ABC).
            StationType.AIRPORT -> station.name + " (" + station.code + ")"
            else -> station.name
        },
        station = TravelSegment.Location(
            id = station.legacyId,
            umbrellaId = station.id,
            name = station.name
        ),
        city = TravelSegment.Location(
            id = city.legacyId,
            umbrellaId = city.id,
            name = city.name
        ),
        country = TravelSegment.Location(
            id = country.legacyId,
            umbrellaId = country.id,
            name = country.name
        ),
    )
}
