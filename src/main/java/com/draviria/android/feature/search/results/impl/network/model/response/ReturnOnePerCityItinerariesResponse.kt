/*
 * Declares the response model for one-per-city return itineraries: a nullable result that is
 * either a list of itineraries with optional server and metadata, or an error with optional code
 * and message.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReturnOnePerCityItinerariesResponse(
    val returnOnePerCityItineraries: OnePerCityItinerariesResult?
) {

    /**
     * Names both subclasses as the members of the union; the same two classes extend the sealed
     * class below.
     */
    @Union(
        unionTypes = [
            OnePerCityItinerariesResult.OnePerCityItineraries::class,
            OnePerCityItinerariesResult.AppError::class
        ]
    )
    @JsonClass(generateAdapter = true)
    sealed class OnePerCityItinerariesResult {

        @JsonClass(generateAdapter = true)
        data class OnePerCityItineraries(
            val server: Server?,
            val metadata: OnePerCityItinerariesMetadata?,
            val itineraries: List<ReturnOnePerCityItinerary>
        ) : OnePerCityItinerariesResult()

        @JsonClass(generateAdapter = true)
        data class AppError(
            val code: String?,
            val message: String?
        ) : OnePerCityItinerariesResult()
    }
}
