/*
 * Models the multi-city itineraries response. Its single nullable field holds a sealed result with
 * two subclasses: a list of itineraries with optional server and metadata details, or an error
 * carrying an optional code and message. Only the itineraries list is non-null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MultiCityItinerariesResponse(
    val multicityItineraries: ItinerariesResult?,
) {
    /**
     * Lists the same two subclasses that the sealed class below declares.
     */
    @Union(
        unionTypes = [
            ItinerariesResult.Itineraries::class,
            ItinerariesResult.AppError::class,
        ]
    )
    @JsonClass(generateAdapter = true)
    sealed class ItinerariesResult {

        @JsonClass(generateAdapter = true)
        data class Itineraries(
            val server: Server?,
            val metadata: MetadataMultiCity?,
            val itineraries: List<ItineraryMulticity>,
        ) : ItinerariesResult()

        @JsonClass(generateAdapter = true)
        data class AppError(
            val code: String?,
            val message: String?,
        ) : ItinerariesResult()
    }
}
