/*
 * Lists six search types read from JSON. Moshi generates no adapter for this enum, and the
 * FallbackEnum annotation names ONEWAY_ITINERARIES.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
@FallbackEnum(name = "ONEWAY_ITINERARIES")
enum class SearchType {
    ONEWAY_ITINERARIES,
    RETURN_ITINERARIES,
    MULTICITY_ITINERARIES,
    NOMAD_ITINERARIES,
    RETURN_ONE_PER_CITY_ITINERARIES,
    ONEWAY_ONE_PER_CITY_ITINERARIES
}
