/*
 * Keys for sorting itineraries; the FallbackEnum annotation names QUALITY as its fallback
 * constant, and Moshi codegen is switched off for this type.
 */
package com.draviria.android.feature.search.results.impl.network.model.common

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.JsonClass

@FallbackEnum(name = "QUALITY")
@JsonClass(generateAdapter = false)
enum class ItinerariesSortByInput {

    DATE,
    DURATION,
    POPULARITY,
    PRICE,
    QUALITY,
    /**
     * Takeoff and landing keys come in source and destination pairs.
     */
    SOURCE_TAKEOFF,
    SOURCE_LANDING,
    DESTINATION_TAKEOFF,
    DESTINATION_LANDING
}
