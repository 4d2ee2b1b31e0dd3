/*
 * Models one flight result with price, tracking and loyalty data and a route of segments. Both its
 * emptiness and its identity derive from the route.
 */
package com.draviria.android.search.travelform.network.response.nomad

import com.draviria.android.search.travelform.network.response.FlightResponseSegment
import com.draviria.android.search.travelform.network.response.LoyaltyPoints
import com.draviria.mobile.retrograph.annotation.Alias
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class NomadItem(
    @field:Alias(name = "booking_token") val bookingToken: String?,
    @field:Alias(name = "deep_link") val deepLink: String? = null,
    val baggagePrice: List<FlightResponseSegment.BaggagePrice>? = emptyList(),
    val trackingPixel: String,
    val price: Float,
    val loyaltyPoints: LoyaltyPoints? = null,
    val route: Array<FlightResponseSegment> = emptyArray()
    ) : JsonObject() {

    open val isEmpty: Boolean
        get() = route.isEmpty()

    /**
     * Joins each segment's id, or its uniqueId() when the id is null, with a pipe. Segments with
     * ids A and B give "A|B".
     */
    fun uniqueId() = route.joinToString("|") {
        it.id ?: it.uniqueId()
    }

    companion object
}
