/*
 * Checks the credit balance and transaction history repositories from the app's Koin graph against
 * server data for a signed-in account. Each test first prepares the app instance and the currency
 * prerequisite. It then signs in through the server helper, or only prepares login with no user,
 * and reads the first value of each repository's flow under a ten-second timeout. A null first
 * value means there is no account to show.
 */
package com.draviria.android.feature.creditbalance.impl

import com.draviria.android.feature.account.signInStoredAccount
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.account.api.domain.ILoginAppPrerequisite
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.creditbalance.impl.domain.CreditBalanceRepository
import com.draviria.android.feature.creditbalance.impl.domain.TransactionHistoryRepository
import com.draviria.android.feature.creditbalance.impl.domain.model.Transaction
import com.draviria.android.feature.creditbalance.impl.ui.creditbalance.CreditBalanceViewModel
import com.draviria.android.feature.creditbalance.impl.ui.transactionhistory.TransactionHistoryViewModel
import com.draviria.android.feature.currency.api.ICurrencyAppPrerequisite
import com.draviria.android.feature.currency.api.Money
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import server.CreditTransaction
import java.time.OffsetDateTime
import java.time.ZoneOffset
import com.draviria.android.feature.WithStandInServer

/** The account's credit as App's Koin graph builds it, against the server stand-in's Plexus credit. */
@RunWith(RobolectricTestRunner::class)
class CreditBalanceTest : WithStandInServer() {

    @Before
    fun setUp() {
        // The app instance is prepared before the currency, because the currency step sends
        // requests that depend on it.
        runBlocking {
            getKoin().get<IAppInstanceRepository>().prepare()
            getKoin().get<ICurrencyAppPrerequisite>().prepare()
        }
    }

    @Test
    fun theCreditScreenShowsTheBalanceTheAvailableCreditAndTheHistory() = runBlocking {
        // Signs in an account the server already holds credit data for.
        server.signInStoredAccount("u-cara", "cara@example.com", "cara-token")
        // The screens' view models as Koin builds them; their data comes from these repositories.
        getKoin().get<CreditBalanceViewModel>()
        getKoin().get<TransactionHistoryViewModel>()

        // The first emission is awaited for at most ten seconds; the !! fails the test if that
        // emission is null.
        val balance = withTimeout(10_000) { getKoin().get<CreditBalanceRepository>().creditBalance.first() }!!
        assertTrue(balance.hasHistory && balance.hasCredit)
        // The refund of 120 less the 20 paid from it.
        assertEquals(listOf(Money.from(100.0) to "EUR"), balance.positiveCreditAmounts.map { it.amount to it.currency.code })
        // single() requires exactly one credit entry that can still be used.
        val available = balance.availableCredit.single()
        assertEquals(Money.from(100.0), available.remainingAmount.amount)
        assertEquals(Transaction.Type.Refund, available.transactionType)
        assertNotNull(available.expiresAt)

        val history = withTimeout(10_000) { getKoin().get<TransactionHistoryRepository>().transactionHistory.first() }!!
        assertEquals(listOf(Transaction.Type.Payment, Transaction.Type.Refund), history.map { it.transactionType })
        // Payment before refund in the expected order, so the booking ids appear as 10_000_002 and
        // then 10_000_001.
        assertEquals(listOf(10_000_002, 10_000_001), history.map { it.bookingId })
        assertEquals(Money.from(-20.0), history.first().value.amount)
    }

    @Test
    fun spentCreditKeepsItsHistoryAndMovementsInUnknownCurrenciesAreLeftOut() = runBlocking {
        val now = OffsetDateTime.now(ZoneOffset.UTC)
        // Deposit 3 days ago, payment 1 day ago, and a refund 2 days ago in XXX. The deposit of 30
        // and the payment of -30 cancel out, so there is history but no credit.
        server.data.credits["dan@example.com"] = mutableListOf(
            CreditTransaction("DEPOSIT", 30.0, "EUR", now.minusDays(3).toString()),
            CreditTransaction("PAYMENT", -30.0, "EUR", now.minusDays(1).toString(), bookingId = 10_000_003),
            CreditTransaction("REFUND", 15.0, "XXX", now.minusDays(2).toString()),
        )
        server.signInStoredAccount("u-dan", "dan@example.com", "dan-token")

        val balance = withTimeout(10_000) { getKoin().get<CreditBalanceRepository>().creditBalance.first() }!!
        assertTrue(balance.hasHistory)
        assertFalse(balance.hasCredit)
        assertTrue(balance.positiveCreditAmounts.isEmpty())
        assertTrue(balance.availableCredit.isEmpty())

        val history = withTimeout(10_000) { getKoin().get<TransactionHistoryRepository>().transactionHistory.first() }!!
        // Newest first: the payment from 1 day ago, then the deposit from 3 days ago, while the
        // XXX refund is missing.
        assertEquals(listOf(Transaction.Type.Payment, Transaction.Type.Deposit), history.map { it.transactionType })
    }

    @Test
    fun signedOutThereIsNoBalanceToShow() = runBlocking {
        // Only the login prerequisite is prepared and nobody signs in, so the user is null and
        // both repositories emit null first.
        getKoin().get<ILoginAppPrerequisite>().prepare()
        assertNull(getKoin().get<ILoginEngine>().user)
        assertNull(withTimeout(10_000) { getKoin().get<CreditBalanceRepository>().creditBalance.first() })
        assertNull(withTimeout(10_000) { getKoin().get<TransactionHistoryRepository>().transactionHistory.first() })
    }
}
