/*
 * Models the place results a place-picker search decodes from the network as a sealed hierarchy of
 * seven kinds, from Station up to Continent. Every kind shares an id, legacyId, name and optional
 * gps; each adds nullable references to its parents, so a Station points to a City, a City to a
 * country, subdivision and autonomous territory, a Country to a Region, and a Region to a
 * Continent. Moshi adapters are generated for each class.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.draviria.mobile.retrograph.annotation.IncludeDirective
import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

/**
 * The union lists all seven subclasses declared below, so a new subtype needs an entry here as
 * well.
 */
@Union(
    unionTypes = [
        Place.Station::class,
        Place.City::class,
        Place.Subdivision::class,
        Place.AutonomousTerritory::class,
        Place.Country::class,
        Place.Region::class,
        Place.Continent::class
    ]
)
@JsonClass(generateAdapter = true)
sealed class Place {

    /**
     * Nullable on every subtype, so callers must handle a place with no coordinates.
     */
    abstract val gps: Gps?

    abstract val legacyId: String

    abstract val id: String

    abstract val name: String

    @JsonClass(generateAdapter = true)
    data class Station(
        override val id: String,
        override val legacyId: String,
        override val name: String,
        override val gps: Gps?,
        val code: String?,
        val city: CityReference?,
        val type: StationType?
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
        val autonomousTerritory: DefaultReference?
    ) : Place() {

        companion object {
            /**
             * This is a const because annotation arguments must be compile-time constants; the
             * IncludeDirective on StationConnection refers to it by this name.
             */
            const val LOAD_STATIONS_VARIABLE = "loadStations"
        }

        /**
         * The connection is tied to the loadStations variable, and City.stations is nullable, so a
         * City can arrive without its station list.
         */
        @IncludeDirective(variable = LOAD_STATIONS_VARIABLE)
        @JsonClass(generateAdapter = true)
        data class StationConnection(
            val edges: List<StationEdge>
        )

        /**
         * Both parts are nullable, so an edge may carry a distance without a station, or the
         * reverse.
         */
        @JsonClass(generateAdapter = true)
        data class StationEdge(
            val node: CityStation?,
            val sphericalDistance: DistanceResponse.SphericalDistance?
        )

        /**
         * Unlike Station, this has no city reference, because the enclosing City already supplies
         * it.
         */
        @JsonClass(generateAdapter = true)
        data class CityStation(
            val id: String,
            val legacyId: String,
            val name: String,
            val gps: Gps?,
            val code: String?,
            val type: StationType?
        )
    }

    @JsonClass(generateAdapter = true)
    data class Subdivision(
        override val id: String,
        override val legacyId: String,
        override val name: String,
        override val gps: Gps?,
        val country: DefaultReference?
    ) : Place()

    @JsonClass(generateAdapter = true)
    data class AutonomousTerritory(
        override val id: String,
        override val legacyId: String,
        override val name: String,
        override val gps: Gps?,
        val country: DefaultReference?
    ) : Place()

    @JsonClass(generateAdapter = true)
    data class Country(
        override val id: String,
        override val legacyId: String,
        override val name: String,
        override val gps: Gps?,
        val code: String?,
        val region: DefaultReference?
    ) : Place()

    @JsonClass(generateAdapter = true)
    data class Region(
        override val id: String,
        override val legacyId: String,
        override val name: String,
        override val gps: Gps?,
        val continent: DefaultReference?
    ) : Place()

    /**
     * The top of the parent chain, so it carries no reference beyond the shared fields.
     */
    @JsonClass(generateAdapter = true)
    data class Continent(
        override val id: String,
        override val legacyId: String,
        override val name: String,
        override val gps: Gps?
    ) : Place()
}
