/*
 * Drives a screen that shows a referral connection and lets a signed-in user share an invite link.
 * Sign-in state from the login engine and manual refresh requests are merged into one stream.
 * While the user is signed in, each emission reloads the connection from the repository and sets
 * the screen mode from the result. The invite link comes from the repository's linkage update, is
 * kept in saved state, and is reused on later shares, and a busy flag makes share clicks return
 * early while an update runs. onDisplay starts the first link fetch or the requested auto-share.
 */
package com.draviria.android.feature.referfriend.impl.ui.referfriend

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.referfriend.impl.domain.ReferFriendRepository
import com.draviria.android.feature.referfriend.impl.domain.model.ReferFriendsConnection
import com.draviria.android.feature.referfriend.impl.tracking.ReferFriendEventTracker
import com.draviria.android.feature.referfriend.impl.ui.Destinations
import com.draviria.android.feature.webview.api.domain.Cookie
import com.draviria.android.feature.webview.api.domain.IKiwiCookieManager
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.ui.view.base.viewmodel.ISavedStateHolder
import com.draviria.android.shared.ui.view.extension.stateProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

internal class ReferFriendViewModel(
    private val arguments: Destinations.ReferFriend,
    override val state: SavedStateHandle,
    loginEngine: ILoginEngine,
    private val networkHelper: NetworkHelper,
    private val referFriendRepository: ReferFriendRepository,
    private val eventTracker: ReferFriendEventTracker,
    private val cookieManager: IKiwiCookieManager,
) : ComposeViewModel(),
    INavigationDelegate<ReferFriendViewModel.NavigationAction> by NavigationDelegate(),
    ISavedStateHolder {

    /**
     * One-shot events that the UI turns into navigation, a share sheet or an error message.
     */
    sealed interface NavigationAction {
        data class ShowWebView(val page: WebViewPage) : NavigationAction
        class ShareUrl(val url: String) : NavigationAction
        object ConnectionError : NavigationAction
        object GeneralError : NavigationAction
        object FindTrip : NavigationAction
        object LaunchLogin : NavigationAction
    }

    /**
     * Loading is the starting value, and every later mode is set either by the sign-in mapping or
     * by the connection load.
     */
    enum class ScreenMode {
        Loading,
        Loaded,
        SignedOut,
        ConnectionError,
        UnknownError,
    }

    /**
     * A buffer of one lets tryEmit in refresh succeed without suspending, and a request that finds
     * the buffer full is not queued.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val _screenMode = MutableStateFlow(ScreenMode.Loading)
    val screenMode: StateFlow<ScreenMode> = _screenMode

    /**
     * Maps the account to a boolean, and a signed-out account sets SignedOut here before the
     * merged stream below reacts.
     */
    private val isSignedIn = loginEngine.account.map {
        (it is Account.User).also { isSignedIn ->
            // Screen mode follows the sign-in state
            _screenMode.value = if (isSignedIn) ScreenMode.Loading else ScreenMode.SignedOut
        }
    }.stateIn(false)

    private val referFriendsConnection = merge(
        refreshTrigger,
        isSignedIn
    ).map {
        // Reads the current sign-in value rather than the emitted item, because merged items are
        // either Unit or a boolean. Signing out yields a null connection and leaves SignedOut in
        // place.
        if (!isSignedIn.value) {
            return@map null
        }

        _screenMode.value = ScreenMode.Loading
        referFriendRepository.getReferFriendsConnection().also { connection ->
            _screenMode.value = when {
                connection != null -> ScreenMode.Loaded
                !networkHelper.isInternetAvailable() -> ScreenMode.ConnectionError
                else -> ScreenMode.UnknownError
            }
        }
    }.stateIn(null)

    private val _isLinkageBeingUpdated = MutableStateFlow(false)
    val isLinkageBeingUpdated = _isLinkageBeingUpdated.stateIn(false)
    /**
     * Held through stateProperty on the saved state, so shareInvitation can reuse a fetched link
     * instead of updating the linkage again.
     */
    private var shortenedInviteLink: String? by stateProperty(defaultValue = null)

    /**
     * Records that the auto-share requested in the arguments has already run, so later onDisplay
     * calls only refresh the link.
     */
    private var openInviteLinkSharingHandled: Boolean by stateProperty(defaultValue = false)

    fun getReferFriendsConnection(): StateFlow<ReferFriendsConnection?> = referFriendsConnection

    fun refresh() {
        refreshTrigger.tryEmit(Unit)
    }

    fun onDisplay() {
        cookieManager.setCookie(Cookie.UiCookie())
        eventTracker.onScreenDisplayed(arguments.navigationSource)
        viewModelScope.launch {
            // openInviteLinkSharing is compared with true because it may be null. The flag is set
            // before sharing so that a repeated display skips this branch.
            if (arguments.openInviteLinkSharing == true && !openInviteLinkSharingHandled) {
                openInviteLinkSharingHandled = true
                shareInvitation()
                return@launch
            }

            refreshInviteLink()
        }
    }

    fun onLearnMoreClick() {
        val refferFriendsHelpArticleId = 340
        val url = "https://www.app.example/en/help/search/article/$refferFriendsHelpArticleId/"
        sendNavigationAction(NavigationAction.ShowWebView(WebViewPage.Custom(url)))
    }

    fun onSignInClick() {
        sendNavigationAction(NavigationAction.LaunchLogin)
    }

    fun onShareInvitationClick() {
        eventTracker.onShareButtonClicked()

        // The share click is tracked even when it is then ignored during a linkage update.
        if (isLinkageBeingUpdated.value) return

        shareInvitation()
    }

    private fun shareInvitation() {
        viewModelScope.launch {
            // For example, with no cached link and a failed update the result is null, so one of
            // the two error actions is sent instead of ShareUrl.
            val shareUrl = shortenedInviteLink ?: refreshInviteLink()

            if (shareUrl.isNullOrBlank()) {
                if (!networkHelper.isInternetAvailable()) {
                    sendNavigationAction(NavigationAction.ConnectionError)
                } else {
                    sendNavigationAction(NavigationAction.GeneralError)
                }
            } else {
                sendNavigationAction(NavigationAction.ShareUrl(shareUrl))
            }
        }
    }

    fun onCopyPromoCodeClicked() {
        eventTracker.onCopyPromoCodeButtonClicked()
    }

    fun onFindTripClicked() {
        eventTracker.onFindTripButtonClicked()
        sendNavigationAction(NavigationAction.FindTrip)
    }

    private suspend fun refreshInviteLink(): String? {
        // The busy flag stays true for the whole repository call. The cached link is overwritten
        // even with null, so a failed update clears any link held before.
        _isLinkageBeingUpdated.emit(true)
        val newShortenedInviteLink = referFriendRepository.updateLinkage()?.shortenedInviteLink
        shortenedInviteLink = newShortenedInviteLink
        _isLinkageBeingUpdated.emit(false)

        return shortenedInviteLink
    }
}
