/*
 * Turns the transaction history response into a flat list of domain transactions, one for each
 * usable edge. Each edge needs an amount, a currency code, a transaction type and a creation time.
 * The currency must also be known to the currency helper, and the type must map through
 * resolveTransactionType, or the edge is left out.
 */
package com.draviria.android.feature.creditbalance.impl.network.mapper

import com.draviria.android.feature.creditbalance.impl.domain.model.CreditAmount
import com.draviria.android.feature.creditbalance.impl.domain.model.Transaction
import com.draviria.android.feature.creditbalance.impl.network.plexus.TransactionHistoryQuery
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.currency.api.Money

import org.joda.time.Instant

class TransactionHistoryMapper(
    private val currencyHelper: ICurrencyHelper
) {

    fun from(creditBalance: TransactionHistoryQuery.Data.UserViewer.CreditBalance): List<Transaction> = creditBalance.creditHistory?.edges
        ?.mapNotNull { it?.createTransaction() }
        .orEmpty()

    private fun TransactionHistoryQuery.Data.UserViewer.CreditBalance.CreditHistory.Edge.createTransaction(): Transaction? {
        val row = this.node ?: return null
        val amount = row.value?.amount ?: return null
        // The null check on row.value in the line above lets the compiler treat it as non-null
        // here.
        val currencyCode = row.value.currency?.code ?: return null
        val transactionType = row.transactionType ?: return null
        val createdAt = row.createdAt ?: return null
        val money = Money.from(amount)
        val currency = currencyHelper.findCurrencyByCode(currencyCode) ?: return null
        val creditAmount = CreditAmount(money, currency)
        val type = resolveTransactionType(transactionType) ?: return null

        return Transaction(
            creditAmount,
            type,
            Instant.ofEpochMilli(createdAt.toInstant().toEpochMilli()),
            row.bookingId
        )
    }
}
