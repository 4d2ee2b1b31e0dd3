package com.draviria.android.search.cars.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A fee of a rental car offer (fields as FeeJsonAdapter reads and writes them).
 */
@JsonClass(generateAdapter = true)
data class Fee(
        val feeTypeString: String,
        val maxAmount: Double,
        val minAmount: Double,
        @Json(name = "currency") val currencyCode: String,
        @Json(name = "required") val isRequired: Boolean,
        @Json(name = "taxIncluded") val hasTaxIncluded: Boolean
) : JsonObject()
