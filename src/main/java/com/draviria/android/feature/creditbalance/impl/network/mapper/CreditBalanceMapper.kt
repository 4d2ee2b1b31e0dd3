/*
 * Converts the credit balance GraphQL response into domain models by turning each edge into a
 * credit amount or an available-credit entry. Both converters wrap the raw amount in Money and
 * look up the currency code through the currency helper. An edge is dropped if it is missing a
 * required field, has an unknown currency or has an unmapped transaction type, so one bad edge
 * does not fail the whole result.
 */
package com.draviria.android.feature.creditbalance.impl.network.mapper

import com.draviria.android.feature.creditbalance.impl.domain.model.AvailableCredit
import com.draviria.android.feature.creditbalance.impl.domain.model.CreditAmount
import com.draviria.android.feature.creditbalance.impl.domain.model.CreditBalance
import com.draviria.android.feature.creditbalance.impl.network.plexus.CreditBalanceQuery
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.currency.api.Money

import org.joda.time.Instant

class CreditBalanceMapper(
    private val currencyHelper: ICurrencyHelper
) {

    /**
     * A null list gives an empty list and a null edge is skipped, so a partly empty response still
     * maps.
     */
    fun from(creditBalance: CreditBalanceQuery.Data.UserViewer.CreditBalance): CreditBalance = CreditBalance(
        creditBalance.creditAmounts?.edges
            ?.mapNotNull { it?.createCreditAmount() }
            .orEmpty(),
        creditBalance.availableCredit?.edges
            ?.mapNotNull { it?.createAvailableCredit() }
            .orEmpty()
    )

    private fun CreditBalanceQuery.Data.UserViewer.CreditBalance.AvailableCredit.Edge.createAvailableCredit(): AvailableCredit? {
        val row = this.node?.remainingAmount ?: return null
        val amount = row.amount ?: return null
        val currencyCode = row.currency?.code ?: return null
        val transactionType = this.node.transactionType ?: return null
        // Expiry is optional: a null value keeps the entry with no expiry, while a missing value
        // in any other field drops the entry.
        val expiresAt = this.node.expiresAt
        val money = Money.from(amount)
        val currency = currencyHelper.findCurrencyByCode(currencyCode) ?: return null
        val creditAmount = CreditAmount(money, currency)
        val type = resolveTransactionType(transactionType) ?: return null

        return AvailableCredit(
            creditAmount,
            type,
            expiresAt?.toInstant()?.toEpochMilli()?.let(Instant::ofEpochMilli)
        )
    }

    private fun CreditBalanceQuery.Data.UserViewer.CreditBalance.CreditAmounts.Edge.createCreditAmount(): CreditAmount? {
        val row = this.node ?: return null
        val amount = row.amount ?: return null
        val currencyCode = row.currency?.code ?: return null
        val money = Money.from(amount)
        val currency = currencyHelper.findCurrencyByCode(currencyCode) ?: return null

        return CreditAmount(money, currency)
    }
}
