package com.draviria.android.feature.currency.api

import com.draviria.android.feature.currency.api.network.PriceNetwork

/**
 * A price as the booking and ancillary answers give it: the total [amount], its parts and its
 * [currency] code.
 */
data class Price(
    val amount: Double,
    val base: Double,
    val service: Double,
    val merchant: Double,
    val serviceFlat: Double,
    val currency: String,
) {
    companion object {
        fun from(network: PriceNetwork): Price = Price(
            amount = network.amount,
            base = network.base,
            service = network.service,
            merchant = network.merchant,
            serviceFlat = network.serviceFlat,
            currency = network.currency,
        )
    }
}
