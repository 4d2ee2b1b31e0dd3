/*
 * Moshi model for the pre-booking response: a required itinerary, plus a required token_data
 * object whose only field, search_type, is a required string.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.network.model

import com.draviria.android.feature.itinerary.network.ItineraryResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FareLockPreBookingResponse (
    @Json(name = "itinerary") val itinerary: ItineraryResponse,
    @Json(name = "token_data") val tokenData: TokenData,
) {

    @JsonClass(generateAdapter = true)
    data class TokenData (
        @Json(name = "search_type") val searchType: String,
    )
}
