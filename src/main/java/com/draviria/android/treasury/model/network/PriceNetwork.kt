/*
 * Holds one price split into five numbers and a currency code for JSON exchange, and can be built
 * as all zeros or from a domain Price.
 */
package com.draviria.android.treasury.model.network

import com.draviria.android.treasury.model.logic.Price
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceNetwork(
    val amount: Double,
    val base: Double,
    val service: Double,
    val merchant: Double,
    @Json(name = "service_flat") val serviceFlat: Double,
    val currency: String = "EUR"
) : JsonObject() {

    companion object {
        /**
         * A getter, so every read builds a fresh all-zero instance.
         */
        val free: PriceNetwork
            get() = PriceNetwork(
                amount = 0.0,
                base = 0.0,
                service = 0.0,
                merchant = 0.0,
                serviceFlat = 0.0
            )
        /**
         * Amount is the total and the rest are the compound parts; currency is never passed, so it
         * stays EUR.
         */
        fun from(price: Price) = PriceNetwork(
            amount = price.total.value,
            base = price.compound.base.value,
            service = price.compound.service.value,
            merchant = price.compound.merchant.value,
            serviceFlat = price.compound.serviceFlat.value
        )

    }
}
