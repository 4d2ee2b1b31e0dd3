/*
 * Derives history and positive-credit views from the amounts, keeping available credits as given.
 */
package com.draviria.android.feature.creditbalance.impl.domain.model

class CreditBalance(private val creditAmounts: List<CreditAmount>, val availableCredit: List<AvailableCredit>) {

    /**
     * True even when every amount is zero or negative.
     */
    val hasHistory: Boolean
        get() = creditAmounts.isNotEmpty()

    val hasCredit: Boolean
        get() = creditAmounts.any { it.isPositive() }

    val positiveCreditAmounts: List<CreditAmount>
        get() = creditAmounts.filter { it.isPositive() }
}
