/*
 * Network price record mapped to JSON by Moshi; currency defaults to EUR and merchant to null when
 * they are absent from the input.
 */
package com.draviria.android.baggage.model.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Price(
    val amount: Double?,
    @Json(name = "base")
    val basePrice: Double?,
    val currency: String = "EUR",
    @Json(name = "service_flat")
    val serviceFlatPrice: Double?,
    @Json(name = "service")
    val servicePrice: Double?,
    val merchant: Double? = null
) : JsonObject() {

    companion object {
        val zero = Price(0.0, 0.0, serviceFlatPrice = 0.0, servicePrice = 0.0)

        /**
         * A null price, a null amount or an amount of exactly 0.0 all count as zero, and the other
         * fields are ignored.
         */
        fun isZero(price: Price?): Boolean {
            return price == null || price.amount == null || price.amount == 0.0
        }
    }
}
