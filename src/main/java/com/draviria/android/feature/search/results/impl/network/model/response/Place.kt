/*
 * Models the place results of a search response as a sealed hierarchy of seven kinds, from station
 * up to continent, each carrying the shared id, legacyId, name and optional gps. Moshi generates
 * an adapter for each annotated class, and the Union annotation lists all seven subclasses as its
 * union types. Places link upward through reference fields, and a City can also embed its stations
 * with distances.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.mobile.retrograph.annotation.IncludeDirective
import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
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
sealed class Place {
    /**
     * Every subclass overrides these four, so code holding a plain Place can read them; only gps
     * may be absent.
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
             * StationConnection's IncludeDirective names this variable, so renaming the constant
             * changes the variable that annotation refers to.
             */
            const val LOAD_STATIONS_VARIABLE = "loadStations"
        }

        @JsonClass(generateAdapter = true)
        @IncludeDirective(variable = LOAD_STATIONS_VARIABLE)
        data class StationConnection(
            val edges: List<StationEdge>
        )

        // Both fields are nullable, so an edge can hold a distance without a station or a station
        // without a distance.
        @JsonClass(generateAdapter = true)
        data class StationEdge(
            val node: CityStation?,
            val sphericalDistance: Distance.SphericalDistance?
        )

        // Holds the fields of Station except city.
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

    /**
     * Subdivision and AutonomousTerritory have identical fields and differ only by class.
     */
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

    /**
     * Country points up to region, Region to continent, and Continent has no parent reference.
     */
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

    @JsonClass(generateAdapter = true)
    data class Continent(
        override val id: String,
        override val legacyId: String,
        override val name: String,
        override val gps: Gps?
    ) : Place()
}
