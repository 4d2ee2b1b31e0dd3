/*
 * Describes a refund offer as an integer id and a type taken from a fixed set of JSON strings.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefundOfferResponse(
    val id: Int,
    val type: Type
) {
    @JsonClass(generateAdapter = false)
    @FallbackEnum(name = "UNKNOWN")
    enum class Type {
        @Json(name = "alternative_method")
        ALTERNATIVE_METHOD,

        @Json(name = "credits_incentivisation")
        CREDITS_INCENTIVISATION,

        @Json(name = "out_of_pocket")
        OUT_OF_POCKET,

        @Json(name = "proactive_refund")
        PROACTIVE_REFUND,

        /**
         * This is the constant that FallbackEnum names.
         */
        @Json(name = "unknown")
        UNKNOWN
    }
}
