/*
 * Moshi model of a promo code response: status is required, msg and price_threshold map from
 * differently named JSON keys, and every other field may be null.
 */
package com.draviria.android.feature.promocode.impl

import com.draviria.android.feature.promocode.api.PromoCode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoCodeResponse(
    val status: PromoCode.Status,
    @Json(name = "msg")
    val message: PromoCode.Message?,
    val amount: Double?,
    @Json(name = "price_threshold")
    val priceThreshold: Double?,
    val email: String?,
    val code: String?,
    val expected: String?
)
