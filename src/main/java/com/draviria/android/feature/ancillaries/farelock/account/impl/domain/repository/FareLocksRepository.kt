package com.draviria.android.feature.ancillaries.farelock.account.impl.domain.repository

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockList
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockStatus
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLocksListPage
import com.draviria.android.feature.ancillaries.farelock.account.impl.network.datasource.FareLocksNetworkDataSource
import com.draviria.android.feature.ancillaries.farelock.account.impl.tracking.FareLocksListLoadedTracker
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update

abstract class FareLocksRepository(
    appScope: CoroutineScope,
    dispatchers: Dispatchers,
    private val fareLocksNetworkDataSource: FareLocksNetworkDataSource,
    private val listLoadedTracker: FareLocksListLoadedTracker,
    private val loginEngine: ILoginEngine,
) {

    private val loadingNextPage = MutableStateFlow(false)

    private val fareLockPages =
        MutableStateFlow<ImmutableList<FareLocksListPage>>(persistentListOf())

    abstract val excludeStatuses: List<FareLockStatus>

    /**
     * Upstream stops 5 s after the last subscriber leaves, and the replayed list is dropped 5 s
     * after that. The pages stay in fareLockPages, so a later subscriber gets them again.
     */
    val fareLocks: SharedFlow<FareLockList> =
        combine(fareLockPages, loadingNextPage) { fareLockPages, loadingNextPage ->
            val fareLocks = fareLockPages
                .flatMap { page -> page.fareLocks }
                .toImmutableList()
            // Only the last page decides whether more exist. With no pages loaded this is false.
            val hasNextPage = fareLockPages.lastOrNull()?.hasNextPage ?: false
            FareLockList(
                list = fareLocks,
                hasMoreItems = hasNextPage,
                loadingMore = loadingNextPage,
            )
        }.flowOn(dispatchers.default).shareIn(
            appScope,
            SharingStarted.WhileSubscribed(
                stopTimeoutMillis = 5000,
                replayExpirationMillis = 5000,
            ),
            replay = 1,
        )

    /**
     * Loads the next page of fare locks unless a page is already being loaded.
     */
    suspend fun loadMore() {
        // Only one page load may run at a time; the flag is cleared even when loading fails.
        if (!loadingNextPage.compareAndSet(false, true)) return
        try {
            loadNextPage()
        } finally {
            loadingNextPage.value = false
        }
    }

    private suspend fun loadNextPage() {
        val pages = fareLockPages.value
        requestFareLocks(
            after = pages.lastOrNull()?.endCursor,
            page = pages.size + 1,
        )?.let { newPage ->
            // The page is appended only if the pages were not replaced while it was loading.
            fareLockPages.compareAndSet(pages, (pages + newPage).toImmutableList())
        }
    }

    /**
     * Reloads the fare locks from the beginning.
     */
    suspend fun reload(): Boolean {
        val page = requestFareLocks()
        // Replaces all loaded pages. When no page arrives, the list becomes empty rather than
        // keeping the old pages.
        fareLockPages.value = page?.let { persistentListOf(it) } ?: persistentListOf()
        return page != null
    }

    /**
     * Requests the page of fare locks after the given cursor, or the first page when no cursor is given.
     * Returns null when no user is logged in or no page was received.
     */
    private suspend fun requestFareLocks(after: String? = null, page: Int = 1): FareLocksListPage? {
        // Without a logged-in user nothing is requested or tracked.
        val user = loginEngine.user ?: return null
        return fareLocksNetworkDataSource.requestFareLocks(user, excludeStatuses, after)?.also {
            // Tracking runs only for pages actually received.
            listLoadedTracker.trackListLoaded(
                excludeStatuses,
                page,
                it.fareLocks.size,
                it.hasNextPage,
            )
        }
    }
}
