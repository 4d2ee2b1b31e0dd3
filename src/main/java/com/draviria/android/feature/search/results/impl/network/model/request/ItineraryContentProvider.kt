/*
 * Lists the itinerary content providers, naming KIWI as the fallback constant; Moshi generates no
 * adapter for it.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.JsonClass

@FallbackEnum(name = "KIWI")
@JsonClass(generateAdapter = false)
enum class ItineraryContentProvider {
    FRESH,
    KAYAK,
    KIWI
}
