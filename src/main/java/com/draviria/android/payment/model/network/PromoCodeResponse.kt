/*
 * Holds the result of a promo code request. Status defaults to NONE and the other fields stay null
 * unless present, and @Json maps the keys "msg" and "price_threshold".
 */
package com.draviria.android.payment.model.network

import com.draviria.android.payment.model.logic.PromoCode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoCodeResponse(
        var status: PromoCode.Status = PromoCode.Status.NONE,

        @Json(name = "msg")
        var message: PromoCode.Message? = null,

        var amount: Double? = null,

        @Json(name = "price_threshold")
        var priceThreshold: Double? = null,

        var email: String? = null,

        var code: String? = null
)
