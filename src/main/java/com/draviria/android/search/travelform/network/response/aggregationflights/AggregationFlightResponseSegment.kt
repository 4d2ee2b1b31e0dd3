/*
 * Holds one aggregated flight result from a JSON response, with a nested country record for the
 * destination. Its generated adapter builds it through the defaults constructor, so the three
 * properties that have default values may be absent from the input.
 */
package com.draviria.android.search.travelform.network.response.aggregationflights

import com.draviria.android.search.travelform.network.response.FlightResponseSegment
import com.draviria.android.search.travelform.network.response.LoyaltyPoints
import com.draviria.mobile.retrograph.annotation.Alias
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

/**
 * Price is the only non-nullable property without a default, so input without it cannot become an
 * instance. Route, though non-nullable, falls back to an empty list.
 */
@JsonClass(generateAdapter = true)
data class AggregationFlightResponseSegment(
    val baggagePrice: List<FlightResponseSegment.BaggagePrice>? = emptyList(),
    val cityTo: String?,
    val countryTo: Country?,
    @field:Alias(name = "dTime") val departureTime: Long?,
    @field:Alias(name = "dTimeUTC") val departureTimeUtc: Long?,
    val flyTo: String?,
    val id: String?,
    val popularity: Int?,
    val price: Float,
    val loyaltyPoints: LoyaltyPoints? = null,
    val quality: Float?,
    val route: List<AggregationFlightSegment> = emptyList()
) : JsonObject() {

    @JsonClass(generateAdapter = true)
    data class Country(
        val code: String?,
        val name: String?
    ) : JsonObject()
}
