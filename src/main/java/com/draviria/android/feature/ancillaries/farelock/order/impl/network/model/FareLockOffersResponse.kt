/*
 * Describes the body of the fare-lock offers response as Moshi-mapped data classes. The top level
 * holds an optional FareLock and a required session id. FareLock holds a list of offers, each with
 * price, limits, validity, refundability and duration.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.network.model

import com.draviria.android.feature.currency.api.network.PriceNetwork
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import kotlin.time.Duration

@JsonClass(generateAdapter = true)
data class FareLockOffersResponse(
    @Json(name = "fare_lock") val fareLock: FareLock?,
    @Json(name = "session_id") val sessionId: String,
) {
    @JsonClass(generateAdapter = true)
    data class FareLock(
        @Json(name = "offers") val offers: List<FareLockOffer>,
    )

    /**
     * Moshi has no built-in adapters for OffsetDateTime, kotlin.time.Duration or PriceNetwork, so
     * the Moshi instance used must supply them. Only offerId and category may be null or absent.
     */
    @JsonClass(generateAdapter = true)
    data class FareLockOffer(
        @Json(name = "offer_id") val offerId: String?,
        @Json(name = "max_passengers") val maxPassengers: Int,
        @Json(name = "price") val price: PriceNetwork,
        @Json(name = "remaining_price") val remainingPrice: Double,
        @Json(name = "tickets_price_limit") val ticketsPriceLimit: Double,
        @Json(name = "valid_to") val validTo: OffsetDateTime,
        @Json(name = "category") val category: String?,
        @Json(name = "is_refundable") val isRefundable: Boolean,
        @Json(name = "duration") val duration: Duration,
    )
}
