/*
 * Holds the nested JSON body of a car-location search: a results wrapper with the matched docs and
 * a count. Every field has a default, so missing JSON fields still produce an object.
 */
package com.draviria.android.search.cars.network

import com.draviria.android.search.cars.engine.CarsEngine
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultNativeCarsLocation(
    val results: NativeCarsLocationResponse = NativeCarsLocationResponse()
) {

    @JsonClass(generateAdapter = true)
    data class NativeCarsLocationResponse(
        val docs: List<DetailNativeCarsLocation> = emptyList(),
        val numFound: Int = 0
    ) {

        @JsonClass(generateAdapter = true)
        data class DetailNativeCarsLocation(
            val country: String = "",
            val searchType: String = "",
            val placeType: String = "",
            val iata: String = "",
            val city: String = "",
            val locationId: Long = -1L,
            val name: String = "",
            val placeKey: String = ""
        ) {

            /**
             * True only when searchType equals CarsEngine's LOCATION code and placeType equals its
             * AIRPORT or CITY code; any other placeType gives false even for a location search.
             */
            fun isAirportOrCity(): Boolean = searchType == CarsEngine.SearchType.LOCATION.code && (placeType == CarsEngine.PlaceType.AIRPORT.code || placeType == CarsEngine.PlaceType.CITY.code)
        }
    }
}
