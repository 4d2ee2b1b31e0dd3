/*
 * Holds composable lambdas as top-level values: the transaction history title text, a try-again
 * label for a RowScope slot, and a rendering of the history screen filled with fixed sample
 * transactions. The strings come from string resources, so they follow the device locale.
 */
package com.draviria.android.feature.creditbalance.impl.ui.transactionhistory

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.creditbalance.impl.R
import com.draviria.android.feature.creditbalance.impl.domain.model.CreditAmount
import com.draviria.android.feature.creditbalance.impl.domain.model.Transaction
import com.draviria.android.feature.currency.api.DummyCurrency
import com.draviria.android.feature.currency.api.Money
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.collections.immutable.persistentListOf
import org.joda.time.LocalDate

/**
 * Reads the history title from resources on each composition, so it fits any slot that takes a
 * no-argument composable.
 */
val lambda1: @Composable () -> Unit = {
    Text(text = stringResource(R.string.mobile_core_kiwi_com_credit_title_transaction_history))
}

/**
 * The RowScope receiver lets this lambda be passed where content runs inside a Row, such as a
 * button's content slot.
 */
val lambda2: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.mobile_core_kiwi_com_credit_button_try_again))
}

/**
 * Renders the screen in its loaded state: not loading, not refreshing, with every callback a
 * no-op. The entries cover a positive deposit with no booking, a negative payment tied to a
 * booking id, and a negative expiration. Each timestamp is the start of its day in the default
 * time zone, turned into an Instant.
 */
private val lambda3: @Composable () -> Unit = {
    TransactionHistoryScreen(
        transactionHistory = persistentListOf(
            Transaction(
                value = CreditAmount(Money.from(125.5), DummyCurrency("EUR")),
                transactionType = Transaction.Type.Deposit,
                createdAt = LocalDate(2020, 1, 25).toDateTimeAtStartOfDay().toInstant(),
                bookingId = null
            ),
            Transaction(
                value = CreditAmount(Money.from(-100.5), DummyCurrency("EUR")),
                transactionType = Transaction.Type.Payment,
                createdAt = LocalDate(2021, 8, 3).toDateTimeAtStartOfDay().toInstant(),
                bookingId = 196016150
            ),
            Transaction(
                value = CreditAmount(Money.from(-20.0), DummyCurrency("EUR")),
                transactionType = Transaction.Type.Expiration,
                createdAt = LocalDate(2022, 1, 25).toDateTimeAtStartOfDay().toInstant(),
                bookingId = null
            ),
        ),
        isLoading = false,
        isRefreshing = false,
        callbacks = TransactionHistoryCallbacks(),
        {},
    )
}
