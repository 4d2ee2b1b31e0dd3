/*
 * Models a place returned by the recent-searches network layer as a sealed hierarchy of seven
 * kinds, from station up to continent. Every kind shares id, legacyId, name and an optional gps
 * point, and adds its own optional links to enclosing places. A City may also carry its stations
 * as edges, each with an optional distance. Moshi-generated adapters parse each class.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.draviria.mobile.retrograph.annotation.IncludeDirective
import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

/**
 * Names all seven subclasses by hand, so a new subclass must be added here too.
 */
@Union(
    unionTypes = [
        Place.Station::class,
        Place.City::class,
        Place.Subdivision::class,
        Place.AutonomousTerritory::class,
        Place.Country::class,
        Place.Region::class,
        Place.Continent::class,
    ]
)
@JsonClass(generateAdapter = true)
sealed class Place {

    /**
     * Moshi's generated adapters reject a response whose id, legacyId or name is missing or null,
     * since these are non-null; gps may be absent.
     */
    abstract val id: String
    abstract val legacyId: String
    abstract val name: String
    abstract val gps: Gps?

    @JsonClass(generateAdapter = true)
    data class Station(
        override val id: String,
        override val legacyId: String,
        override val name: String,
        override val gps: Gps?,
        val code: String?,
        val city: CityReference?,
        val type: StationType?,
    ) : Place()

    @JsonClass(generateAdapter = true)
    data class City(
        override val id: String,
        override val legacyId: String,
        override val name: String,
        override val gps: Gps?,
        val stations: StationConnection?,
        val country: DefaultReference?,
        val subdivision: DefaultReference?,
        val autonomousTerritory: DefaultReference?,
    ) : Place() {

        companion object {
            /**
             * A compile-time constant, so the annotation on StationConnection can take it as its
             * argument.
             */
            const val LOAD_STATIONS_VARIABLE = "loadStations"
        }

        // Ties this connection to the loadStations variable; stations is nullable, so a City
        // parsed without it holds null.
        @IncludeDirective(variable = LOAD_STATIONS_VARIABLE)
        @JsonClass(generateAdapter = true)
        data class StationConnection(
            val edges: List<StationEdge>
        )

        // Both parts are nullable, so an edge may carry a station, a distance, either or neither.
        @JsonClass(generateAdapter = true)
        data class StationEdge(
            val node: CityStation?,
            val sphericalDistance: DistanceResponse.SphericalDistance?,
        )

        // Repeats Station's fields except city, since the enclosing City already supplies it.
        @JsonClass(generateAdapter = true)
        data class CityStation(
            val id: String,
            val legacyId: String,
            val name: String,
            val gps: Gps?,
            val code: String?,
            val type: StationType?,
        )
    }

    @JsonClass(generateAdapter = true)
    data class Subdivision(
        override val id: String,
        override val legacyId: String,
        override val name: String,
        override val gps: Gps?,
        val country: DefaultReference?,
    ) : Place()

    @JsonClass(generateAdapter = true)
    data class Country(
        override val id: String,
        override val legacyId: String,
        override val name: String,
        override val gps: Gps?,
        val code: String?,
        val region: DefaultReference?,
    ) : Place()

    @JsonClass(generateAdapter = true)
    data class AutonomousTerritory(
        override val id: String,
        override val legacyId: String,
        override val name: String,
        override val gps: Gps?,
        val country: DefaultReference?,
    ) : Place()

    @JsonClass(generateAdapter = true)
    data class Region(
        override val id: String,
        override val legacyId: String,
        override val name: String,
        override val gps: Gps?,
        val continent: DefaultReference?,
    ) : Place()

    @JsonClass(generateAdapter = true)
    data class Continent(
        override val id: String,
        override val legacyId: String,
        override val name: String,
        override val gps: Gps?,
    ) : Place()
}
