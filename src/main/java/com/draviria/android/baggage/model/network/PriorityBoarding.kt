/*
 * JSON model for priority boarding offers: a nullable map from string keys to items, each pairing
 * a required price with a required availability flag, plus a nullable type code.
 */
package com.draviria.android.baggage.model.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriorityBoarding(
    val data: Map<String, PriorityBoardingItem>?,
    val type: Int?
) : JsonObject() {

    @JsonClass(generateAdapter = true)
    data class PriorityBoardingItem(
        @Json(name = "price_info")
        val price: Price,
        @Json(name = "is_possible")
        val isPossible: Boolean
    ) : JsonObject()
}
