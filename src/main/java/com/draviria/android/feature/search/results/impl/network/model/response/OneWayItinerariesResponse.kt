/*
 * Models a one-way itinerary response whose single nullable field holds one of two results. One is
 * an Itineraries payload with server info, metadata and a non-null itinerary list. The other is an
 * AppError with an optional code and message.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OneWayItinerariesResponse(
    val onewayItineraries: ItinerariesResult?
) {
    /**
     * The two classes listed here are the only subclasses declared in the sealed class below.
     */
    @Union(
        unionTypes = [
            ItinerariesResult.Itineraries::class,
            ItinerariesResult.AppError::class
        ]
    )
    @JsonClass(generateAdapter = true)
    sealed class ItinerariesResult {

        @JsonClass(generateAdapter = true)
        data class AppError(
            val code: String?,
            val message: String?
        ) : ItinerariesResult()

        @JsonClass(generateAdapter = true)
        data class Itineraries(
            val server: Server?,
            val metadata: MetadataOneWay?,
            val itineraries: List<ItineraryOneWay>
        ) : ItinerariesResult()
    }
}
