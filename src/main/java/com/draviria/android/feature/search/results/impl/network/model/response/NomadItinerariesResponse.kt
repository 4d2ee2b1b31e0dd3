/*
 * Models the response that carries a single itineraries result. The sealed result type limits that
 * result to two cases: a list of itineraries with optional server and metadata details, or an
 * error with an optional code and message.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NomadItinerariesResponse(
    public val nomadItineraries: ItinerariesResult?,
) {
    @JsonClass(generateAdapter = true)
    @Union(
        unionTypes = [
            ItinerariesResult.Itineraries::class,
            ItinerariesResult.AppError::class
        ]
    )
    public sealed class ItinerariesResult {
        @JsonClass(generateAdapter = true)
        public data class AppError(
            public val code: String?,
            public val message: String?,
        ) : ItinerariesResult()

        /**
         * The itineraries list is the only required and non-null field of this case.
         */
        @JsonClass(generateAdapter = true)
        public data class Itineraries(
            public val server: Server?,
            public val metadata: MetadataNomad?,
            public val itineraries: List<ItineraryNomad>,
        ) : ItinerariesResult()
    }
}
