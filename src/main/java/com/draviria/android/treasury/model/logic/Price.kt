/*
 * Models a price as four Money parts (base, service, merchant, serviceFlat) with a currency code,
 * and its total is their sum. Prices built from network data are checked so that the reported
 * amount equals that sum. Adding two prices needs the same currency. Ordering between prices goes
 * part by part, not by total.
 */
package com.draviria.android.treasury.model.logic

import com.draviria.android.treasury.model.network.PriceNetwork
import com.draviria.mobile.util.model.JsonObject
import kotlin.comparisons.compareValuesBy

data class Price private constructor(
    val compound: Compound = Compound(),
    val currency: String = "EUR"
) : JsonObject(), Comparable<Price> {

    /**
     * Both total and isFree recompute the sum on every access.
     */
    val total: Money
        get() = compound.sum()

    val isFree: Boolean
        get() = compound.sum().isZero

    /**
     * Parts add pairwise; mismatched currencies throw IllegalStateException rather than being
     * converted.
     */
    operator fun plus(other: Price): Price = copy(
        compound = compound + other.compound,
        currency = if (currency == other.currency) {
            currency
        } else {
            throw IllegalStateException("Should have the same currency")
        }
    )

    /**
     * Lexicographic: base 5 with service 0 sorts above base 4 with service 9, although the totals
     * are 5 and 13.
     */
    override fun compareTo(other: Price): Int = compound.compareTo(other.compound)

    /**
     * Against a bare Money, only the total is compared.
     */
    operator fun compareTo(other: Money): Int = total.compareTo(other)

    data class Compound(
        val base: Money = Money.zero,
        val service: Money = Money.zero,
        val merchant: Money = Money.zero,
        val serviceFlat: Money = Money.zero
    ) : JsonObject(), Comparable<Compound>, Iterable<Money> {

        override fun iterator(): Iterator<Money> = listOf(base, service, merchant, serviceFlat).iterator()

        operator fun plus(other: Compound): Compound = Compound(
            base = base + other.base,
            service = service + other.service,
            merchant = merchant + other.merchant,
            serviceFlat = serviceFlat + other.serviceFlat
        )

        override fun compareTo(other: Compound): Int = compareValuesBy(
            this,
            other,
            { it.base },
            { it.service },
            { it.merchant },
            { it.serviceFlat }
        )

        // Folds the four parts in iterator order, starting from zero.
        fun sum(): Money = asIterable().fold(Money.zero) { acc, money -> acc + money }
    }

    companion object {
        val zero: Price
            get() = from(Money.zero)

        /**
         * The whole amount goes into base, and the currency defaults to "EUR".
         */
        fun from(price: Money) = Price(Compound(base = price))

        infix fun from(network: PriceNetwork?): Price = if (network != null) {
            Compound(
                base = Money.from(network.base),
                service = Money.from(network.service),
                merchant = Money.from(network.merchant),
                serviceFlat = Money.from(network.serviceFlat)
            ).let {
                val sum = it.sum()
                // Each part and the amount are rounded to four decimals before the comparison, so
                // an amount of 10.00001 matches parts that sum to 10.0. A real mismatch throws,
                // naming both values.
                val amount = Money.from(network.amount)
                if (amount == sum) {
                    Price(
                        compound = it,
                        currency = network.currency
                    )
                } else {
                    throw IllegalStateException("Amount($amount) != to compound prices ($sum)")
                }
            }
        } else {
            // A null network price gives all-zero parts in EUR.
            Price()
        }
    }
}
