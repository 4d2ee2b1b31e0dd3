/*
 * Pairs an optional price with a required rating from PriceRating; because rating is non-null,
 * RatedPriceJsonAdapter fails when it is missing or null.
 */
package com.draviria.android.feature.search.calendar.impl.network.model

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatedPrice(
        val price: Money?,
        val rating: PriceRating
) {
        @FallbackEnum(name = "AVERAGE")
        @JsonClass(generateAdapter = false)
        enum class PriceRating {
                CHEAP,
                AVERAGE,
                EXPENSIVE,
        }
}
