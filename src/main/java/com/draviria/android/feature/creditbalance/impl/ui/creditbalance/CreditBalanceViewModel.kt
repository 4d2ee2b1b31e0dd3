/*
 * Screen state holder for the credit balance: it exposes the repository's balance as state, along
 * with loading and refreshing flags that turn on when a reload is requested and turn off when the
 * repository emits. User events become NavigationAction values sent through a NavigationDelegate
 * and read from navigationAction. onDisplay is meant to be called when the screen shows, and the
 * feedback flow must be collected before it can send anything.
 */
package com.draviria.android.feature.creditbalance.impl.ui.creditbalance

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.creditbalance.impl.domain.CreditBalanceRepository
import com.draviria.android.feature.creditbalance.impl.domain.tracking.CreditBalanceEventTracker
import com.draviria.android.feature.creditbalance.impl.domain.usecase.EvaluateFeedbackRequestUseCase
import com.draviria.android.feature.webview.api.domain.Cookie
import com.draviria.android.feature.webview.api.domain.IKiwiCookieManager
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach

internal class CreditBalanceViewModel(
    private val loginEngine: ILoginEngine,
    private val creditBalanceRepository: CreditBalanceRepository,
    private val evaluateFeedbackRequestUseCase: EvaluateFeedbackRequestUseCase,
    private val eventTracker: CreditBalanceEventTracker,
    private val cookieManager: IKiwiCookieManager,
) : ComposeViewModel(), INavigationDelegate<CreditBalanceViewModel.NavigationAction> {

    /**
     * Navigation targets the screen can request. They carry no data, so each case is a singleton
     * object.
     */
    sealed interface NavigationAction {
        object AboutCreditAction : NavigationAction
        object SignInAction : NavigationAction
        object TransactionHistoryAction : NavigationAction
        object RequestFeedbackAction : NavigationAction
    }

    private val navigationDelegate = NavigationDelegate<NavigationAction>()

    override val navigationAction: Flow<NavigationAction>
        get() = navigationDelegate.navigationAction

    /**
     * Any emission from the repository clears both flags, so a single new value ends either the
     * first load spinner or a pull refresh. The state holds null until the repository first emits.
     */
    val creditBalance = creditBalanceRepository.creditBalance
        .onEach {
            _isLoading.value = false
            _isRefreshing.value = false
        }.stateIn(initialValue = null)

    /**
     * Starts true so the screen shows loading before the first balance arrives.
     */
    private val _isLoading = MutableStateFlow(value = true)
    private val _isRefreshing = MutableStateFlow(value = false)

    val isLoading = _isLoading.asStateFlow()
    val isRefreshing = _isRefreshing.asStateFlow()

    /**
     * Sets the UI cookie first, then sends sign-in navigation if the user is logged out. The
     * display event is tracked in every case, logged in or not.
     */
    fun onDisplay() {
        cookieManager.setCookie(Cookie.UiCookie())
        if (!loginEngine.isLoggedIn()) {
            sendNavigationAction(NavigationAction.SignInAction)
        }
        eventTracker.onDisplayed()
    }

    fun onReloadClick() {
        reloadCreditBalance()
    }

    fun onRefreshClick() {
        reloadCreditBalance(refresh = true)
    }

    fun onAboutCreditClick() {
        sendNavigationAction(NavigationAction.AboutCreditAction)
    }

    fun onTransactionHistoryClick() {
        sendNavigationAction(NavigationAction.TransactionHistoryAction)
    }

    /**
     * The returned flow is cold, so navigation happens only while the caller collects it. Each
     * true value sends RequestFeedbackAction, and false values pass through without effect.
     */
    fun evaluateFeedbackPrompt(): Flow<Boolean> = evaluateFeedbackRequestUseCase()
        .onEach { shouldRequestFeedback ->
            if (shouldRequestFeedback) {
                sendNavigationAction(NavigationAction.RequestFeedbackAction)
            }
        }

    /**
     * refresh picks which flag turns on. For example, onRefreshClick sets isRefreshing to true and
     * leaves isLoading alone, and the next repository emission sets both to false.
     */
    private fun reloadCreditBalance(refresh: Boolean = false) {
        (if (refresh) _isRefreshing else _isLoading).value = true
        creditBalanceRepository.refreshCreditBalance()
    }

    /**
     * Forwards to the delegate whose flow backs navigationAction.
     */
    override fun sendNavigationAction(action: NavigationAction) {
        navigationDelegate.sendNavigationAction(action)
    }
}
