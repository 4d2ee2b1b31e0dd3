/*
 * Holds price, deposit, discount, commission and drive-away amounts, all non-null. The currency,
 * base currency and quote flag are read from the keys currency, baseCurrency and quoteAllowed.
 */
package com.draviria.android.search.cars.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Price(
    val price: Double,
    val basePrice: Double,
    val deposit: Double,
    val baseDeposit: Double,
    val discount: Double,
    val commission: Double,
    val driveAwayPrice: Double,
    @Json(name = "currency")
    val currencyCode: String,
    @Json(name = "baseCurrency")
    val baseCurrencyCode: String,
    @Json(name = "quoteAllowed")
    val hasQuoteAllowed: Boolean
) : JsonObject()
