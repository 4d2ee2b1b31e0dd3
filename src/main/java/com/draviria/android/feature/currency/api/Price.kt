package com.draviria.android.feature.currency.api

import com.draviria.android.feature.currency.api.network.PriceNetwork

/**
 * A price as the booking and ancillary answers give it: its parts ([compound]) in [currency]; the
 * [total] is their sum.
 */
data class Price(
    val compound: Compound,
    val currency: String = "EUR",
) {
    val total: Money
        get() = Money(compound.base.value + compound.service.value + compound.merchant.value + compound.serviceFlat.value)

    data class Compound(
        val base: Money = Money(0.0),
        val service: Money = Money(0.0),
        val merchant: Money = Money(0.0),
        val serviceFlat: Money = Money(0.0),
    )

    companion object {
        /** A price that is all base fare, in euros. */
        fun from(amount: Double): Price = Price(Compound(base = Money(amount)))

        fun from(network: PriceNetwork): Price = Price(
            compound = Compound(
                base = Money(network.base),
                service = Money(network.service),
                merchant = Money(network.merchant),
                serviceFlat = Money(network.serviceFlat),
            ),
            currency = network.currency,
        )
    }
}
