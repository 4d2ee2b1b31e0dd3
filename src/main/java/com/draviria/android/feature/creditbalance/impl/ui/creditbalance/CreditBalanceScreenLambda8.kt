/*
 * Renders CreditBalanceScreen with a hard-coded CreditBalance, so the screen can be shown without
 * live data. The totals list two currencies. The available-credit list holds three entries: one
 * deposit and two refunds, each with its own expiry instant.
 */
package com.draviria.android.feature.creditbalance.impl.ui.creditbalance

import androidx.compose.runtime.Composable

import com.draviria.android.feature.creditbalance.impl.domain.model.AvailableCredit
import com.draviria.android.feature.creditbalance.impl.domain.model.CreditAmount
import com.draviria.android.feature.creditbalance.impl.domain.model.CreditBalance
import com.draviria.android.feature.creditbalance.impl.domain.model.Transaction
import com.draviria.android.feature.currency.api.DummyCurrency
import com.draviria.android.feature.currency.api.Money

import org.joda.time.LocalDate

/**
 * The sample values agree with each other. The EUR entries sum to 20.5 + 330.5 = 351.0, which
 * matches the EUR total, and the single CZK entry of 1102 equals its total. Money.from is called
 * with both Double and integer literals.
 */
internal object CreditBalanceScreenLambda8 {
    @Composable
    operator fun invoke() {
        // Two positional false values follow creditBalance. Their meaning is fixed by
        // CreditBalanceScreen's parameter order, so keep this order in step with that signature.
        // Each expiresAt is the start of its local day in the default time zone, converted to an
        // Instant. Callbacks use the no-argument CreditBalanceCallbacks constructor, then an empty
        // lambda and null fill the last two positional parameters.
        CreditBalanceScreen(
            creditBalance = CreditBalance(
                creditAmounts = listOf(
                    CreditAmount(
                        amount = Money.from(351.0),
                        currency = DummyCurrency("EUR")
                    ),
                    CreditAmount(
                        amount = Money.from(1102),
                        currency = DummyCurrency("CZK")
                    ),
                ),
                availableCredit = listOf(
                    AvailableCredit(
                        remainingAmount = CreditAmount(
                            amount = Money.from(20.5),
                            currency = DummyCurrency("EUR")
                        ),
                        transactionType = Transaction.Type.Deposit,
                        expiresAt = LocalDate(2024, 9, 3)
                            .toDateTimeAtStartOfDay().toInstant()
                    ),
                    AvailableCredit(
                        remainingAmount = CreditAmount(
                            amount = Money.from(330.5),
                            currency = DummyCurrency("EUR")
                        ),
                        transactionType = Transaction.Type.Refund,
                        expiresAt = LocalDate(2024, 8, 11)
                            .toDateTimeAtStartOfDay().toInstant()
                    ),
                    AvailableCredit(
                        remainingAmount = CreditAmount(
                            amount = Money.from(1102),
                            currency = DummyCurrency("CZK")
                        ),
                        transactionType = Transaction.Type.Refund,
                        expiresAt = LocalDate(2023, 6, 21)
                            .toDateTimeAtStartOfDay().toInstant()
                    ),
                ),
            ),
            false,
            false,
            callbacks = CreditBalanceCallbacks(),
            {},
            null,
        )
    }
}
