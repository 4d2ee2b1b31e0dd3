/*
 * Provides the signed-in account's transaction history as a shared flow, built the same way as the
 * credit balance. Account changes and refresh requests merge into one trigger stream, and
 * mapLatest restarts downloadTransactionHistory on every trigger, cancelling the previous run.
 * shareIn replays the last list, or null, to new collectors while at least one is active.
 */
package com.draviria.android.feature.creditbalance.impl.domain

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.account.api.domain.distinctAccounts
import com.draviria.android.feature.creditbalance.impl.domain.model.Transaction
import com.draviria.android.feature.creditbalance.impl.network.PlexusApolloClient
import com.draviria.android.feature.creditbalance.impl.network.mapper.TransactionHistoryMapper
import com.draviria.android.feature.creditbalance.impl.network.plexus.TransactionHistoryQuery
import com.draviria.android.feature.creditbalance.impl.network.plexus.TransactionHistoryQuery.Data.Viewer.Companion.asUser
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

class TransactionHistoryRepository(
    appScope: CoroutineScope,
    private val loginEngine: ILoginEngine,
    private val transactionHistoryMapper: TransactionHistoryMapper,
    private val plexusApolloClient: PlexusApolloClient,
) {

    /**
     * Holds one pending refresh when tryEmit finds the collector busy. Requests beyond that slot
     * are dropped, and with no collectors the emission is lost.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private suspend fun downloadTransactionHistory(): List<Transaction>? {
        if (!loginEngine.isLoggedIn) {
            return null
        }

        val query = TransactionHistoryQuery()
        val response = runCatching {
            plexusApolloClient
                .query(query)
                .execute()
        }.getOrNullWithLog()
        // The history is read from the creditBalance field of the query result and passed whole to
        // the mapper. Any null step, such as a failed request or a viewer that is not a user,
        // gives null.
        return response
            ?.data
            ?.viewer
            ?.asUser()
            ?.creditBalance
            ?.let {
                transactionHistoryMapper.from(it)
            }
    }

    fun refreshTransactionHistory() {
        refreshTrigger.tryEmit(Unit)
    }

    // Reloads whenever the account changes or a refresh is requested.
    val transactionHistory: Flow<List<Transaction>?> = merge(loginEngine.account.distinctAccounts().map { }, refreshTrigger)
        .mapLatest { downloadTransactionHistory() }
        .shareIn(appScope, SharingStarted.WhileSubscribed(), replay = 1)
}
