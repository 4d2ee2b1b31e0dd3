/*
 * Credit balances held as amount-and-currency accounts, with an empty list by default.
 */
package com.draviria.android.payment.model.logic

import com.draviria.android.feature.currency.api.ICurrency
import com.draviria.android.treasury.model.logic.Money

data class Credits(val accounts: List<Account> = emptyList()) {
    data class Account(
        val amount: Money,
        val currency: ICurrency
    )
}
