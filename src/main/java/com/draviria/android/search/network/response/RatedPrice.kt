/*
 * Holds an optional Money price with a required three-level rating, and AVERAGE is the declared
 * fallback rating.
 */
package com.draviria.android.search.network.response

import com.serjltt.moshi.adapters.FallbackEnum
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatedPrice(val price: Money?, val rating: PriceRating) {

    @FallbackEnum(name = "AVERAGE")
    enum class PriceRating { CHEAP, AVERAGE, EXPENSIVE }
}
