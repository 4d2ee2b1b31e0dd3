/*
 * Drives a search web view screen: it classifies each URL the page tries to open and turns those
 * that leave the web view into navigation actions, and it decides what back does from the last
 * visited URL. The price-alert sign-in flag and the recent URL are kept in the saved state, so
 * they survive recreation. The start URL is built once, from the arguments and that flag. The web
 * view must report each visited page through onUpdateVisitedHistory, or onBack judges from a stale
 * URL.
 */
package com.draviria.android.feature.search.webview.impl.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.search.webview.api.ISearchWebViewScreenNavContracts
import com.draviria.android.feature.search.webview.impl.domain.CreateLoadUrlUseCase
import com.draviria.android.feature.search.webview.impl.domain.HandleUriDestinationUseCase
import com.draviria.android.feature.search.webview.impl.domain.WebViewDestination
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.webview.api.domain.Cookie
import com.draviria.android.feature.webview.api.domain.IKiwiCookieManager
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.ui.view.base.viewmodel.ISavedStateHolder
import com.draviria.android.shared.ui.view.extension.savedMutableStateFlow
import com.draviria.android.shared.ui.view.extension.stateProperty
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber

class SearchWebViewModel internal constructor(
    override val state: SavedStateHandle,
    private val cookieManager: IKiwiCookieManager,
    private val arguments: ISearchWebViewScreenNavContracts.Arguments,
    private val createLoadUrlUseCase: CreateLoadUrlUseCase,
    private val handleUriDestinationUseCase: HandleUriDestinationUseCase
) : ComposeViewModel(),
    ISavedStateHolder,
    INavigationDelegate<SearchWebViewModel.NavigationAction> by NavigationDelegate() {

    /**
     * indicates whether a sign-in was started for price alerts
     */
    private var priceAlertLoginTriggered by stateProperty(defaultValue = false)

    /**
     * Evaluated once at construction, so it must stay below priceAlertLoginTriggered. If the view
     * model is recreated after onSignInBeforePriceAlerts, the restored flag is true and goes into
     * the start URL.
     */
    val initUrl: String = createLoadUrlUseCase.invoke(null, arguments, priceAlertLoginTriggered).toString()

    /**
     * Declared after initUrl, which it uses as its default. It is rewritten by
     * onUpdateVisitedHistory and read only by onBack.
     */
    private val recentUrl: MutableStateFlow<String> by savedMutableStateFlow(initUrl, viewModelScope)

    fun onBack() {
        // Classifies the last reported URL, not a live query of the web view.
        val destination = handleUriDestinationUseCase.invoke(Uri.parse(recentUrl.value))
        if (arguments.source == Source.SEARCH && destination == WebViewDestination.HomePage) {
            // back from the home page closes the screen
            sendNavigationAction(NavigationAction.CloseAction)
        } else if (arguments.source == Source.SEARCH) {
            // elsewhere in search, back reloads the start url
            sendNavigationAction(NavigationAction.LoadUrlAction(createLoadUrlUseCase.invoke(null, arguments)))
        } else {
            // For any source other than search, back always closes, whatever page is shown.
            sendNavigationAction(NavigationAction.CloseAction)
        }
    }

    fun onDisplay() {
        // Runs on every display, so the cookie is set again each time the screen appears.
        cookieManager.setCookie(Cookie.UiCookie("android_abtest_v3"))
    }

    /**
     * Override url loading for specific path cases.
     *
     * @param uri the uri
     * @return true if override, false if otherwise
     */
    fun shouldOverrideUrlLoading(uri: Uri): Boolean {
        // Null when the URI is not a valid http or https URL.
        val url = uri.toURL()
        // Returning true tells the web view not to load the URI itself. Booking and in-app cases
        // need an HttpUrl, so with an unparsable URI they fall back to false and the web view
        // loads it. The external browser case takes the raw Uri, so any scheme is handed off.
        return when (val destination = handleUriDestinationUseCase.invoke(uri)) {
            is WebViewDestination.Booking ->
                if (url != null)
                    sendNavigationAction(NavigationAction.ShowBookingAction(url)).let { true }
                else false
            is WebViewDestination.InAppWebView ->
                if (url != null)
                    sendNavigationAction(NavigationAction.OpenInAppWebViewAction(url)).let { true }
                else false
            is WebViewDestination.ExternalBrowser ->
                sendNavigationAction(NavigationAction.OpenInExternalBrowserAction(uri)).let { true }
            is WebViewDestination.HomePage,
            is WebViewDestination.Results -> false
        }

    }

    fun onUpdateVisitedHistory(url: String) {
        recentUrl.update { url }
        Timber.d("OnUpdateVisitedHistory: $url")
    }

    fun cancelPriceAlertLoginAttempt() {
        Timber.d("cancelPriceAlertLoginAttempt")
        // This only changes what initUrl receives when the view model is next constructed.
        priceAlertLoginTriggered = false
    }

    fun onOpenNativeShare(url: HttpUrl, title: String?) {
        sendNavigationAction(NavigationAction.OpenNativeShare(url, title))
    }

    fun onSignInBeforeBooking(url: HttpUrl) {
        sendNavigationAction(NavigationAction.SignInBeforeBooking(url))
    }

    fun onSignInBeforePriceAlerts() {
        // Set before sending, so a recreation during sign-in rebuilds the start URL with the flag
        // on.
        priceAlertLoginTriggered = true
        sendNavigationAction(NavigationAction.SignInBeforePriceAlerts)
    }

    fun openHomePage() {
        // Uses the two-argument call, as onBack does, instead of reusing initUrl.
        sendNavigationAction(NavigationAction.LoadUrlAction(createLoadUrlUseCase.invoke(null, arguments)))
    }

    private fun Uri.toURL(): HttpUrl? {
        return this.toString().toHttpUrlOrNull()
    }

    companion object

    sealed interface NavigationAction : BaseNavigationAction {
        data class ShowBookingAction(val url: HttpUrl) : NavigationAction
        data object CloseAction : NavigationAction
        data object SignInBeforePriceAlerts : NavigationAction
        data class SignInBeforeBooking(val url: HttpUrl) : NavigationAction
        data class OpenInAppWebViewAction(val url: HttpUrl) : NavigationAction
        data class OpenInExternalBrowserAction(val uri: Uri) : NavigationAction
        data class OpenNativeShare(val url: HttpUrl, val title: String?) : NavigationAction
        /**
         * Unlike its siblings this is not a data class, so two actions with the same url are not
         * equal.
         */
        class LoadUrlAction(val url: HttpUrl) : NavigationAction
    }
}
