/*
 * Models the kinds of place a search response can return. They form a sealed hierarchy in which
 * every subtype passes the shared id, legacyId, name and optional gps up to the base constructor.
 * The Union annotation lists the seven subtypes a place may resolve to. Each subtype adds its own
 * links, such as a city's country or a country's region, and most of these are nullable
 * references. A city can also carry a station list whose inclusion is tied to the loadStations
 * variable.
 */
package com.draviria.android.search.network.response

import com.draviria.mobile.retrograph.annotation.IncludeDirective
import com.draviria.mobile.retrograph.annotation.Union
import com.serjltt.moshi.adapters.FallbackEnum
import com.squareup.moshi.JsonClass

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
abstract sealed class Place private constructor(
        val id: String,
        val legacyId: String,
        val name: String,
        val gps: Gps?
) {


    @JsonClass(generateAdapter = true)
    class Station(
            id: String,
            legacyId: String,
            name: String,
            gps: Gps?,
            val code: String?,
            val city: CityReference?,
            val type: Type
    ) : Place(id, legacyId, name, gps) {

        /**
         * With its adapter factory installed, any station type name this enum lacks is read as
         * UNKNOWN instead of failing the parse.
         */
        @FallbackEnum(name = "UNKNOWN")
        enum class Type {
            AIRPORT,
            BUS_STATION,
            TRAIN_STATION,
            UNKNOWN;
        }
    }

    @JsonClass(generateAdapter = true)
    class City(
            id: String,
            legacyId: String,
            name: String,
            gps: Gps?,
            val stations: StationConnection?,
            val country: DefaultReference?,
            val subdivision: DefaultReference?,
            val autonomousTerritory: DefaultReference?
    ) : Place(id, legacyId, name, gps) {

        companion object {
            /**
             * This is the variable named by the IncludeDirective on StationConnection; it is const
             * so that it can be used in that annotation.
             */
            const val LOAD_STATIONS_VARIABLE = "loadStations"
        }

        @IncludeDirective(variable = LOAD_STATIONS_VARIABLE)
        @JsonClass(generateAdapter = true)
        data class StationConnection(
                val edges: List<StationEdge>
        )

        /**
         * Pairs a station with a spherical distance, and either of them may be null.
         */
        @JsonClass(generateAdapter = true)
        data class StationEdge(
                val node: CityStation?,
                val sphericalDistance: Distance.SphericalDistance?
        )

        /**
         * CityStation repeats Station's fields but has no city field and is not a Place, so the
         * stations listed under a city hold no reference back to it.
         */
        @JsonClass(generateAdapter = true)
        class CityStation(
                val id: String,
                val legacyId: String,
                val name: String,
                val gps: Gps?,
                val code: String?,
                val type: Station.Type
        )
    }

    @JsonClass(generateAdapter = true)
    class Subdivision(
            id: String,
            legacyId: String,
            name: String,
            gps: Gps?,
            val country: DefaultReference?
    ) : Place(id, legacyId, name, gps)

    @JsonClass(generateAdapter = true)
    class AutonomousTerritory(
            id: String,
            legacyId: String,
            name: String,
            gps: Gps?,
            val country: DefaultReference?
    ) : Place(id, legacyId, name, gps)

    /**
     * Unlike Station's code, a country's code is non-nullable, so reading a Country without one
     * fails.
     */
    @JsonClass(generateAdapter = true)
    class Country(
            id: String,
            legacyId: String,
            name: String,
            gps: Gps?,
            val code: String,
            val region: DefaultReference?
    ) : Place(id, legacyId, name, gps)

    @JsonClass(generateAdapter = true)
    class Region(
            id: String,
            legacyId: String,
            name: String,
            gps: Gps?,
            val continent: DefaultReference?
    ) : Place(id, legacyId, name, gps)

    @JsonClass(generateAdapter = true)
    class Continent(
            id: String,
            legacyId: String,
            name: String,
            gps: Gps?
    ) : Place(id, legacyId, name, gps)
}
