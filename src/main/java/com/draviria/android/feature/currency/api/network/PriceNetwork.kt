package com.draviria.android.feature.currency.api.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing "currency" key falls back to "EUR"; an explicit null is rejected by the adapter.
 */
@JsonClass(generateAdapter = true)
data class PriceNetwork(
    val amount: Double,
    val base: Double,
    val service: Double,
    val merchant: Double,
    @Json(name = "service_flat") val serviceFlat: Double,
    val currency: String = "EUR"
) {
    companion object
}
