/*
 * Models the rental-car location search response: results holds a docs list and a numFound count,
 * and each doc describes one location with string fields. Every property has a default, so missing
 * JSON keys produce empty strings, an empty list or zero. The annotations let Moshi build an
 * adapter for each class.
 */
package com.draviria.android.search.cars.network

import com.draviria.android.search.cars.engine.CarsEngine
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultRentalCarLocation(
        val results: RentalCarLocationResponse = RentalCarLocationResponse()
) {
    @JsonClass(generateAdapter = true)
    data class RentalCarLocationResponse(
            val docs: List<DetailRentalCarLocation> = emptyList(),

            val numFound: Int = 0
    ) {
        @JsonClass(generateAdapter = true)
        data class DetailRentalCarLocation(
                val country: String = "",

                val searchType: String = "",

                val placeType: String = "",

                val iata: String = "",

                val city: String = "",

                val locationId: String = "",

                val name: String = "",

                val placeKey: String = ""
        ) {
            /**
             * Returns true only when searchType equals the LOCATION code and placeType equals
             * either the AIRPORT or the CITY code. Any other combination, such as a LOCATION entry
             * with some third place type, returns false.
             */
            fun isAirportOrCity(): Boolean {
                return searchType == CarsEngine.SearchType.LOCATION.code && (placeType == CarsEngine.PlaceType.AIRPORT.code || placeType == CarsEngine.PlaceType.CITY.code)
            }
        }
    }
}
