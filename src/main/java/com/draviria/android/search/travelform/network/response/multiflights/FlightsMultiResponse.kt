/*
 * Moshi model for one multi-flight result, holding a priced route of segments, optional loyalty
 * points and links; bookingToken and deepLink carry Alias annotations on their backing fields.
 */
package com.draviria.android.search.travelform.network.response.multiflights

import com.draviria.android.search.travelform.network.response.FlightResponseSegment
import com.draviria.android.search.travelform.network.response.LoyaltyPoints
import com.draviria.mobile.retrograph.annotation.Alias
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class FlightsMultiResponse(
    val requestId: String = "",
    @field:Alias(name = "booking_token")
    val bookingToken: String?,
    @field:Alias(name = "deep_link")
    val deepLink: String? = null,
    val trackingPixel: String,
    val price: Float,
    val loyaltyPoints: LoyaltyPoints? = null,
    val route: Array<FlightResponseSegment> = emptyArray()
) : JsonObject() {
    /**
     * True for the default empty route; the property is open, so subclasses may redefine what
     * counts as empty.
     */
    open val isEmpty: Boolean get() = route.size == 0

    // Segment ids joined with "|"
    fun uniqueId() = route.joinToString("|") { it.uniqueId() }

    companion object
}
