/*
 * Holds one flight search result as a Moshi-generated JSON model, with nested types for durations,
 * baggage prices and a discount. Two fields carry Alias annotations with snake_case names. List
 * fields not given a value default to empty lists, except sectorIds.
 */
package com.draviria.android.search.travelform.network.response

import com.draviria.mobile.retrograph.annotation.Alias
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FlightResponseSegment(
    val id: String?,
    val baggagePrice: List<BaggagePrice>? = emptyList(),
    @field:Alias(name = "booking_token") val bookingToken: String?,
    val duration: Duration,
    val loyaltyPoints: LoyaltyPoints? = null,
    val price: Float?,
    val providers: List<Provider> = emptyList(),
    val route: List<FlightSegment> = emptyList(),
    val searchProvider: String?,
    val sectorIds: List<String>?,
    val mapIdfrom: String? = null,
    val mapIdto: String? = null,
    val trackingPixel: String? = null,
    val discount: Discount? = null,
) : JsonObject() {

    /**
     * Joins the route legs' ids with "|" and turns a null id into an empty string, so ids A, null
     * and B give "A||B", and an empty route gives "".
     */
    fun uniqueId(): String = route.joinToString("|") { it.id ?: "" }

    /**
     * False when the route is empty. Otherwise true if at least one leg is flagged inbound.
     */
    fun isInbound(): Boolean = route.any { it.isInbound }

    @JsonClass(generateAdapter = true)
    public data class Duration(
        val departure: Int?,
        @field:Alias(name = "return_time") val returnTime: Int?,
        val total: Int?,
    ) : JsonObject()

    @JsonClass(generateAdapter = true)
    public data class BaggagePrice(
        val tier: String,
        val price: Float,
    ) : JsonObject()

    @JsonClass(generateAdapter = true)
    public data class Discount(
        val originalPrice: Float?,
    ) : JsonObject()
}
