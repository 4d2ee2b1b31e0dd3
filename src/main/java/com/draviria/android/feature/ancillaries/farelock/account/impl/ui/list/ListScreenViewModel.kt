/*
 * Backs the fare lock list screen: it exposes the active and expired fare lock lists from their
 * repositories, a loading state, and a clock that ticks every second. The loading state is rebuilt
 * each time the user taps retry or swipes, and each time a distinct account value arrives; each
 * rebuild runs the reload use case for the current user. Button handlers record an analytics event
 * first, then pass a NavigationAction to the navigation delegate for the screen to act on. Paging
 * requests run in viewModelScope, and their results come back through the repositories' flows, not
 * as return values.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.list

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.account.api.domain.distinctAccounts
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLock
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockId
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockList
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.repository.ActiveFareLocksRepository
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.repository.ExpiredFareLocksRepository
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.usecase.ReloadFareLocksRepositoryUseCase
import com.draviria.android.feature.ancillaries.farelock.account.impl.tracking.FareLockAccountEventTracker
import com.draviria.android.feature.webview.api.domain.Cookie
import com.draviria.android.feature.webview.api.domain.IKiwiCookieManager
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.toKotlinInstant
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

internal class ListScreenViewModel(
    private val activeFareLocksRepository: ActiveFareLocksRepository,
    private val expiredFareLocksRepository: ExpiredFareLocksRepository,
    private val eventTracker: FareLockAccountEventTracker,
    private val loginEngine: ILoginEngine,
    private val reloadFareLocksRepositoryUseCase: ReloadFareLocksRepositoryUseCase,
    private val cookieManager: IKiwiCookieManager
) : ComposeViewModel(), INavigationDelegate<ListScreenViewModel.NavigationAction> by NavigationDelegate() {

    /**
     * A buffer of one lets tryEmit from a click queue a single reload while a collector is busy;
     * further taps made while that slot is full are dropped.
     */
    private val reloadTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Starts as an empty list with no more items, so the screen has a value before the repository
     * emits.
     */
    val expiredFareLocks: StateFlow<FareLockList> = expiredFareLocksRepository.fareLocks
        .stateIn(initialValue = createDefaultEmptyFareLockList())

    val activeFareLocks: StateFlow<FareLockList> = activeFareLocksRepository.fareLocks
        .stateIn(initialValue = createDefaultEmptyFareLockList())

    private val _swipeRefreshing: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    val swipeRefreshing: StateFlow<Boolean> = _swipeRefreshing.asStateFlow()

    /**
     * flatMapLatest cancels an unfinished reload when a new trigger arrives, so only the newest
     * reload can set the state. The user is read from loginEngine when each trigger fires, not
     * taken from the account value. Lazily starts the upstream at the first subscriber and keeps
     * it running for the lifetime of viewModelScope.
     */
    val loadingState: StateFlow<LoadingState> = merge(
        reloadTrigger,
        loginEngine.account.distinctAccounts().map { Unit },
    )
        .flatMapLatest { reload(loginEngine.user) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = LoadingState.Loading,
        )

    /**
     * Emits the current time once and then once per second, giving expiry countdowns a shared time
     * source; readers may see a value up to about a second old.
     */
    val clock: StateFlow<Instant> = flow {
        emit(Clock.System.now())
        while (true) {
            delay(1.seconds)
            emit(Clock.System.now())
        }
    }.stateIn(initialValue = Clock.System.now())

    fun onDisplayed() {
        cookieManager.setCookie(Cookie.UiCookie())
        eventTracker.trackListScreenDisplayed()
    }

    fun onTryAgain() {
        eventTracker.trackErrorTryAgainButtonClicked()
        reloadTrigger.tryEmit(Unit)
    }

    fun onSwipeReload() {
        reloadTrigger.tryEmit(Unit)
    }

    /**
     * A missing user yields only SignIn, and nothing is fetched. Otherwise the states go Loading,
     * then Failed or Loaded. Because this is a cold flow, cancellation by flatMapLatest can stop
     * it during the use case call or during the pause.
     */
    private fun reload(user: Account.User?): Flow<LoadingState> = flow {
        if (user == null) {
            emit(value = LoadingState.SignIn)
            return@flow
        }

        emit(value = LoadingState.Loading)
        val isSuccess = reloadFareLocksRepositoryUseCase()
        if (!isSuccess) {
            emit(value = LoadingState.Failed)
            return@flow
        }
        // Short pause before reporting the loaded state
        delay(duration = 500.milliseconds)

        emit(value = LoadingState.Loaded)
    }

    /**
     * The new page is not returned here; it arrives through activeFareLocks when the repository
     * emits.
     */
    fun onShowMoreActiveClick() {
        viewModelScope.launch {
            activeFareLocksRepository.loadMore()
        }
    }

    fun onShowMoreExpiredClick() {
        viewModelScope.launch {
            expiredFareLocksRepository.loadMore()
        }
    }

    fun onLearnMoreClick() {
        eventTracker.trackLearnMoreButtonClicked()
        sendNavigationAction(action = NavigationAction.OpenLearnMore)
    }

    fun onSignInClick() {
        eventTracker.trackSignInButtonClicked()
        sendNavigationAction(action = NavigationAction.OpenSignInModal)
    }

    fun onStartExploringClick() {
        eventTracker.trackStartExploringButtonClicked()
        sendNavigationAction(action = NavigationAction.RedirectToSearch)
    }

    /**
     * A fare lock without a redemption link does nothing: no event is tracked and no navigation
     * happens.
     */
    fun onBookNowClick(fareLock: FareLock) {
        val redemptionLink = fareLock.redemptionLink ?: return
        // This is the time left before expiry, measured against the last clock tick. For example,
        // if validTo is 90 s after clock.value, expireIn is 90 s; if the lock has already expired,
        // the result is negative.
        val timeUntilExpiration = fareLock.validTo.toInstant().toKotlinInstant() - clock.value
        eventTracker.trackRedeemButtonClicked(
            fareLockId = fareLock.fareLockId,
            expireIn = timeUntilExpiration,
        )
        sendNavigationAction(action = NavigationAction.RedirectToBooking(redeemLink = redemptionLink))
    }

    private fun createDefaultEmptyFareLockList(): FareLockList = FareLockList(
        list = persistentListOf(),
        hasMoreItems = false,
        loadingMore = false,
    )

    /**
     * Each action is sent through sendNavigationAction; the screen host decides how to carry it
     * out.
     */
    sealed interface NavigationAction {
        data object RedirectToSearch : NavigationAction

        data object OpenLearnMore : NavigationAction

        data object OpenSignInModal : NavigationAction

        data class OpenFareLockDetail(val fareLockId: FareLockId) : NavigationAction

        data class RedirectToBooking(val redeemLink: String) : NavigationAction
    }
}
