/*
 * Holds the logged-in user's unfinished booking as a state flow that moves from Empty to Loading
 * and then to either Empty or Success. Loads are started by load(), by each locale emission and
 * after delete(), and each new load cancels the previous one, so at most one load job runs at a
 * time. Logout, via onAccountChanged, cancels any load and resets the state to Empty. Every Empty
 * or Success state after the initial one is reported to the tracker.
 */
package com.draviria.android.feature.unfinishedbooking.impl.domain

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.unfinishedbooking.api.IUnfinishedBookingEngine
import com.draviria.android.feature.unfinishedbooking.impl.tracking.UnfinishedBookingTracker
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class UnfinishedBookingEngine(
    private val appScope: CoroutineScope,
    private val dispatchers: Dispatchers,
    localeProvider: ILocaleProvider,
    private val loginEngine: ILoginEngine,
    private val repository: UnfinishedBookingRepository,
    private val unfinishedBookingTracker: UnfinishedBookingTracker
) : IUnfinishedBookingEngine, IAccountStateListener {

    private val _searchFlow = MutableStateFlow<IUnfinishedBookingEngine.State>(IUnfinishedBookingEngine.State.Empty)
    override val state: StateFlow<IUnfinishedBookingEngine.State> = _searchFlow.asStateFlow()

    init {
        localeProvider.localeFlow.onEach { load() }.launchIn(appScope)

        // Skip the initial state; only track results of actual loads.
        state
            .drop(1)
            .onEach {
                // Loading is never reported. Logout's reset to Empty is reported as hasData = false.
                when (it) {
                    IUnfinishedBookingEngine.State.Empty -> unfinishedBookingTracker.onDataLoaded(hasData = false)
                    is IUnfinishedBookingEngine.State.Success -> unfinishedBookingTracker.onDataLoaded(hasData = true)
                    else -> Unit
                }
            }
            .launchIn(appScope)
    }

    /**
     * Handle to the in-flight load so load() and logout can cancel it; null before any load and
     * after logout.
     */
    private var loadUnfinishedBooking: Job? = null

    /**
     * Only logout (a null account) is handled; a login leaves the state as it is.
     */
    override suspend fun onAccountChanged(account: Account?) {
        if (account == null) {
            loadUnfinishedBooking?.cancel()
            loadUnfinishedBooking = null
            _searchFlow.value = IUnfinishedBookingEngine.State.Empty
        }
    }

    override fun load() {
        // When logged out nothing happens, so the state keeps its last value.
        if (loginEngine.isLoggedIn()) {
            loadUnfinishedBooking?.cancel()
            loadUnfinishedBooking = appScope.launch { loadToState() }
        }
    }

    override fun delete() {
        appScope.launch {
            if (loginEngine.isLoggedIn()) {
                repository.delete()
                // Reload after deleting so the state reflects what the repository returns once the
                // delete is done.
                load()
            }
        }
    }

    private suspend fun loadToState() {
        _searchFlow.value = IUnfinishedBookingEngine.State.Loading
        val result = repository.load()
        // A null result from the repository means there is no unfinished booking.
        _searchFlow.value = if (result == null) {
            IUnfinishedBookingEngine.State.Empty
        } else {
            IUnfinishedBookingEngine.State.Success(result)
        }
    }
}
