/*
 * Provides the signed-in account's credit balance as a shared flow. Account changes and manual
 * refresh requests are merged into one trigger stream. Each trigger runs downloadCreditBalance
 * through mapLatest, so a newer trigger cancels a download that is still in flight. shareIn keeps
 * one upstream running only while someone collects, and replays the latest balance, possibly null,
 * to new collectors.
 */
package com.draviria.android.feature.creditbalance.impl.domain

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.account.api.domain.distinctAccounts
import com.draviria.android.feature.creditbalance.impl.domain.model.CreditBalance
import com.draviria.android.feature.creditbalance.impl.network.PlexusApolloClient
import com.draviria.android.feature.creditbalance.impl.network.mapper.CreditBalanceMapper
import com.draviria.android.feature.creditbalance.impl.network.plexus.CreditBalanceQuery
import com.draviria.android.feature.creditbalance.impl.network.plexus.CreditBalanceQuery.Data.Viewer.Companion.asUser
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

class CreditBalanceRepository(
    appScope: CoroutineScope,
    private val loginEngine: ILoginEngine,
    private val creditBalanceMapper: CreditBalanceMapper,
    private val plexusApolloClient: PlexusApolloClient,
) {

    /**
     * One slot of extra buffer lets tryEmit succeed while the collector is busy downloading; once
     * that slot is full, further refresh requests are dropped.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private suspend fun downloadCreditBalance(): CreditBalance? {
        // When logged out this yields null without making a network call.
        if (!loginEngine.isLoggedIn) {
            return null
        }

        val query = CreditBalanceQuery()
        // A thrown failure ends as a null response, so the shared flow emits null instead of
        // terminating.
        val response = runCatching {
            plexusApolloClient
                .query(query)
                .execute()
        }.getOrNullWithLog()
        return response
            ?.data
            ?.viewer
            ?.asUser()
            ?.creditBalance
            ?.let {
                creditBalanceMapper.from(it)
            }
    }

    fun refreshCreditBalance() {
        refreshTrigger.tryEmit(Unit)
    }

    // Reloads whenever the account changes or a refresh is requested.
    val creditBalance: Flow<CreditBalance?> = merge(loginEngine.account.distinctAccounts().map { }, refreshTrigger)
        .mapLatest { downloadCreditBalance() }
        .shareIn(appScope, SharingStarted.WhileSubscribed(), replay = 1)
}
