/*
 * A sealed hierarchy of destination place kinds read from search results, where each kind links to
 * the next larger one. Station, City, Subdivision and AutonomousTerritory each hold an optional
 * Country, a Country holds an optional Region, a Region holds an optional Continent, and a
 * Continent carries the only required value, its name.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

/**
 * Lists the same seven subclasses that DestinationPlaceJsonAdapter registers by type label.
 */
@Union(
    unionTypes = [
        DestinationPlace.Station::class,
        DestinationPlace.City::class,
        DestinationPlace.Subdivision::class,
        DestinationPlace.AutonomousTerritory::class,
        DestinationPlace.Country::class,
        DestinationPlace.Region::class,
        DestinationPlace.Continent::class
    ]
)
@JsonClass(generateAdapter = true)
sealed class DestinationPlace {

    @JsonClass(generateAdapter = true)
    data class Station(val country: Country?) : DestinationPlace()

    @JsonClass(generateAdapter = true)
    data class City(val country: Country?) : DestinationPlace()

    @JsonClass(generateAdapter = true)
    data class Subdivision(val country: Country?) : DestinationPlace()

    @JsonClass(generateAdapter = true)
    data class AutonomousTerritory(val country: Country?) : DestinationPlace()

    @JsonClass(generateAdapter = true)
    data class Country(val region: Region?) : DestinationPlace()

    @JsonClass(generateAdapter = true)
    data class Region(val continent: Continent?) : DestinationPlace()

    /**
     * The end of the nesting chain, and the only variant whose adapter rejects a missing or null
     * field.
     */
    @JsonClass(generateAdapter = true)
    data class Continent(val name: String) : DestinationPlace()
}
