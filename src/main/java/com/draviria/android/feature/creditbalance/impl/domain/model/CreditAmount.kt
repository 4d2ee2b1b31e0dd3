/*
 * Pairs a money amount with its currency; positivity checks only the amount against zero.
 */
package com.draviria.android.feature.creditbalance.impl.domain.model

import com.draviria.android.feature.currency.api.ICurrency
import com.draviria.android.feature.currency.api.Money

class CreditAmount(val amount: Money, val currency: ICurrency) {

    fun isPositive(): Boolean {
        return amount > Money.zero
    }
}
