/*
 * Converts a network CreditsResponse into Credits, resolving each account's amount through Money
 * and its currency code through the injected currency helper.
 */
package com.draviria.android.payment.model.logic

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.payment.model.network.CreditsResponse
import com.draviria.android.treasury.model.logic.Money

class CreditsFactory(private val currencyHelper: ICurrencyHelper) {

    /**
     * A null response or account list gives no accounts. return@mapNotNull drops only the current
     * account, so an account with a zero amount is left out while the others stay.
     */
    fun from(response: CreditsResponse?): Credits {
        return Credits(
            accounts = response?.accounts
                .orEmpty()
                .mapNotNull {
                    // Accounts without a positive amount or a known currency are skipped
                    Credits.Account(
                        amount = it.userCredits
                            ?.let(Money.Companion::from)
                            ?.takeIf { amount -> amount > Money.Companion.zero }
                            ?: return@mapNotNull null,
                        currency = it.currency
                            ?.let(currencyHelper::findCurrencyByCode)
                            ?: return@mapNotNull null
                    )
                }
        )
    }
}
