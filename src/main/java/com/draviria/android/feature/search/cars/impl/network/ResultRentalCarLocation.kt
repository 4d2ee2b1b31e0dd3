package com.draviria.android.feature.search.cars.impl.network

import com.squareup.moshi.JsonClass

/**
 * The rental-cars location search's answer: the matching locations under results.docs.
 */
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
            val placeKey: String = "",
            val lat: Float? = null,
            val lng: Float? = null
        ) {
            /**
             * A location (not a geo search) that is an airport ("A") or a city ("C").
             */
            val isAirportOrCity: Boolean
                get() = searchType == SearchType.LOCATION.code && (placeType == "A" || placeType == "C")
        }
    }
}
