/*
 * Lists the itinerary sort keys; Moshi generates no adapter for it, and its FallbackEnum
 * annotation names QUALITY, one of its own constants.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
@FallbackEnum(name = "QUALITY")
enum class ItinerariesSortByInput {
    DATE,
    DURATION,
    POPULARITY,
    PRICE,
    QUALITY,
    SOURCE_TAKEOFF,
    SOURCE_LANDING,
    DESTINATION_TAKEOFF,
    DESTINATION_LANDING
}
