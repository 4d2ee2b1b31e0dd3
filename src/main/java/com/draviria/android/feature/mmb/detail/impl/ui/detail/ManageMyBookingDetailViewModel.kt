/*
 * Holds the state of a booking detail screen that shows one booking in a web view, reloads the
 * booking whenever the account changes, and decides when to ask for a login or close the screen.
 * Each distinct account from the login engine first refreshes the booking when online, then
 * subscribes to the repository's details for that booking. A null value leads to the login error
 * path and a non-null value to the bid login check. The screen reports its resume and login
 * results, and together with the flags below these decide the navigation actions sent.
 */
package com.draviria.android.feature.mmb.detail.impl.ui.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.account.api.domain.distinctAccounts
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.mmb.base.api.storage.IMmbBasePreferences
import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.BookingDetails
import com.draviria.android.feature.mmb.bookingdetails.api.domain.repository.IBookingDetailsRepository
import com.draviria.android.feature.mmb.detail.impl.domain.ArgumentsToUrlUseCase
import com.draviria.android.feature.mmb.webview.api.domain.model.MmbWebViewArguments
import com.draviria.android.feature.mmb.webview.api.domain.model.MmbWebViewPage
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.ui.view.base.viewmodel.ISavedStateHolder
import com.draviria.android.shared.ui.view.extension.stateProperty
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.PersistentData
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

internal class ManageMyBookingDetailViewModel(
    val arguments: Arguments,
    override val state: SavedStateHandle,
    private val networkHelper: NetworkHelper,
    private val loginEngine: ILoginEngine,
    private val bookingDetailsRepository: IBookingDetailsRepository,
    private val argumentsToUrlUseCase: ArgumentsToUrlUseCase,
    preferences: IMmbBasePreferences,
) : ComposeViewModel(),
    ISavedStateHolder,
    INavigationDelegate<ManageMyBookingDetailViewModel.NavigationAction> by NavigationDelegate() {

    /**
     * Cleared after either login action is sent, so the bid login check sends ShowBidLoginAction
     * at most once.
     */
    private var showLoginPrompt by stateProperty(defaultValue = true)
    /**
     * Set only by a failed login result and read on the next resume, where it closes the detail.
     */
    private var loginFlowClosed by stateProperty(defaultValue = false)

    /**
     * When downloading all bookings is off, the first resume refreshes once and then clears this
     * flag; when it is on, resume never refreshes.
     */
    private var forceDownloadOnResume by stateProperty(defaultValue = !preferences.isDownloadAllBookingsEnabled)

    /**
     * flatMapLatest cancels the previous account's work, including a pending refresh, when a new
     * account arrives; the details stream starts only after the refresh call returns.
     */
    private val bookingDetails: StateFlow<BookingDetails?> = loginEngine.account
        .distinctAccounts()
        .flatMapLatest {
            reloadBookingIfConnected()
            bookingDetailsRepository.getBookingDetails(
                authToken = authToken,
                bookingId = arguments.bookingId
            )
        }
        .onEach {
            // isLoggedIn decides whether a missing booking leads to a login request.
            if (it == null) handleLoadError(loginEngine.isLoggedIn()) else checkLoginPromptConditions()
        }
        .stateIn(
            initialValue = null
        )

    init {
        // The details load while the detail is open: nothing else collects them.
        bookingDetails.launchIn(viewModelScope)
    }

    /**
     * A token passed in the arguments wins; if it is empty, the logged-in user's token secret is
     * used, or an empty string when there is no user.
     */
    private val authToken: String
        get() = arguments.authToken.ifEmpty {
            loginEngine.user?.token?.secret.orEmpty()
        }

    /**
     * Rebuilt on each read and passes the argument token as given, without the user token
     * fallback.
     */
    val mmbWebViewArguments: MmbWebViewArguments
        get() = MmbWebViewArguments(
            page = MmbWebViewPage(
                url = argumentsToUrlUseCase(arguments),
                bookingId = arguments.bookingId,
                simpleToken = arguments.authToken
            ),
            showTopBar = false
        )

    fun onResume() {
        Timber.d("onResume()")
        // Checked before the refresh, so a closed login flow closes the detail without refreshing.
        if (loginFlowClosed) {
            // Close detail once the login flow was closed without logging in
            sendNavigationAction(OtherNavigationAction.CloseDetail)
        } else if (forceDownloadOnResume) {
            // Refresh booking after returning to detail (we don't always forceDownload on resume)
            forceDownloadOnResume = false
            refreshBookingDetails()
        }
    }

    fun onLoginResult(isLoggedIn: Boolean) {
        // A successful login leaves the flag unchanged, and nothing here resets it.
        if (!isLoggedIn) {
            loginFlowClosed = true
        }
    }

    private fun checkLoginPromptConditions() {
        if (!showLoginPrompt) {
            return
        }
        val replacedEmail = arguments.replacedEmail
        // Without an account email it returns with the flag still set, so a later emission checks
        // again.
        val currentEmail = loginEngine.account.value?.email ?: return
        // For example, a replaced email "a" with a current email "b" makes this true and blocks
        // the prompt, while a null replaced email makes it false.
        val isReplacedEmail = replacedEmail != null && (currentEmail != replacedEmail)
        val isDeeplinkSource = arguments.source == Source.DEEPLINK_BID && isReplacedEmail == false
        val hasDeeplink = arguments.deeplink != null
        // All three must hold: an NSU login, a bid deep link source whose email was not replaced,
        // and no deeplink argument.
        if (loginEngine.isLoggedInNsu() && isDeeplinkSource && !hasDeeplink) {
            sendNavigationAction(
                OtherNavigationAction.ShowBidLoginAction(
                    authToken = arguments.authToken,
                    bookingId = arguments.bookingId,
                    email = currentEmail
                )
            )
            showLoginPrompt = false
        }
    }

    private fun refreshBookingDetails() {
        Timber.d("refreshBookingDetails()")
        // Launched in viewModelScope, so onResume returns without waiting and the work is
        // cancelled with the ViewModel.
        viewModelScope.launch {
            bookingDetailsRepository.refreshBookingDetails(
                token = authToken,
                id = arguments.bookingId
            )
        }
    }

    private suspend fun reloadBookingIfConnected() {
        // When offline, the refresh is skipped and the stored details are read as they are.
        if (networkHelper.isInternetAvailable()) {
            bookingDetailsRepository.refreshBookingDetails(
                token = authToken,
                id = arguments.bookingId
            )
        }
    }

    private fun handleLoadError(isFullyLoggedIn: Boolean) {
        // A fully logged-in user gets no action here; this path ignores showLoginPrompt, so each
        // null value sends ShowLogin again.
        if (!isFullyLoggedIn) {
            // Booking could not be loaded without a full login, ask the user to log in
            sendNavigationAction(OtherNavigationAction.ShowLogin)
            showLoginPrompt = false
        }
    }

    /**
     * Every field has a default, so bookingId 0 and an empty token are what a missing argument
     * gives.
     */
    data class Arguments(
        val bookingId: Int = 0,
        val deeplink: String? = null,
        val source: Source? = null,
        val authToken: String = "",
        val replacedEmail: String? = null,
    ) : PersistentData

    interface NavigationAction : BaseNavigationAction

    object OtherNavigationAction {

        data object CloseDetail : NavigationAction

        data class ShowBidLoginAction(
            public val authToken: String,
            public val bookingId: Int,
            public val email: String
        ) : NavigationAction

        data object ShowLogin : NavigationAction
    }

}
