/*
 * Drives a booking web page shown in a WebView. The screen reports each URL the page tries to load
 * and each URL added to its history, and gets back either navigation actions through a delegate
 * flow or state flows it observes. shouldOverrideUrlLoading asks a handler chain, built lazily,
 * for a WebViewDestination and maps it to an action, a sign-in call or a change of the
 * close-action flag. doUpdateVisitedHistory records whether the page is on its first step, and
 * onBackPressed reads that only while the remote steps-navigation feature is enabled. The
 * remaining methods turn payment requests from the page into actions.
 */
package com.draviria.android.feature.booking.webview.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.booking.tracking.api.BookingEvent
import com.draviria.android.feature.booking.tracking.api.IBookingEventTracker
import com.draviria.android.feature.booking.webview.factory.UrlHandlersChainFactory
import com.draviria.android.feature.booking.webview.model.BookingWebViewArguments
import com.draviria.android.feature.booking.webview.model.WebViewDestination
import com.draviria.android.feature.booking.webview.remoteconfig.BookingWebViewStepsNavigationFeature
import com.draviria.android.feature.booking.webview.urlhandler.AbstractUrlHandler
import com.draviria.android.feature.booking.webview.usecase.GetSimpleTokenFromCookiesUseCase
import com.draviria.android.feature.booking.webview.usecase.SignInAsSingleBookingFromCookiesUseCase
import com.draviria.android.feature.booking.webview.usecase.SignInAsSingleBookingUseCase
import com.draviria.android.feature.booking.webview.viewmodel.BookingWebViewViewModel.NavigationAction
import com.draviria.android.feature.booking.webview.viewmodel.BookingWebViewViewModel.NavigationAction.CloseAction
import com.draviria.android.feature.booking.webview.viewmodel.BookingWebViewViewModel.NavigationAction.LaunchGooglePayPaymentAction
import com.draviria.android.feature.booking.webview.viewmodel.BookingWebViewViewModel.NavigationAction.NavigateToMmbDetailAction
import com.draviria.android.feature.booking.webview.viewmodel.BookingWebViewViewModel.NavigationAction.NavigateToThankYouPageAction
import com.draviria.android.feature.booking.webview.viewmodel.BookingWebViewViewModel.NavigationAction.NotifyGooglePayAvailabilityAction
import com.draviria.android.feature.booking.webview.viewmodel.BookingWebViewViewModel.NavigationAction.OpenInAppWebViewAction
import com.draviria.android.feature.booking.webview.viewmodel.BookingWebViewViewModel.NavigationAction.OpenInExternalBrowserAction
import com.draviria.android.feature.booking.webview.viewmodel.BookingWebViewViewModel.NavigationAction.OpenLeaveRyanairFlowAction
import com.draviria.android.feature.booking.webview.viewmodel.BookingWebViewViewModel.NavigationAction.PerformBackNavigation
import com.draviria.android.feature.booking.webview.viewmodel.BookingWebViewViewModel.NavigationAction.PerformGooglePayPaymentAction
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.evtevia.skypicker.utils.WebUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

internal class BookingWebViewViewModel(
    private val bookingEventTracker: IBookingEventTracker,
    private val urlHandlersChainFactory: UrlHandlersChainFactory,
    private val featureConfig: FeatureConfig,
    private val getSimpleTokenFromCookiesUseCase: GetSimpleTokenFromCookiesUseCase,
    private val signInAsSingleBookingUseCase: SignInAsSingleBookingUseCase,
    private val signInAsSingleBookingFromCookiesUseCase: SignInAsSingleBookingFromCookiesUseCase,
    arguments: BookingWebViewArguments,
    networkHelper: NetworkHelper,
) : ComposeViewModel(), INavigationDelegate<NavigationAction> {

    /**
     * All actions from this class pass through this delegate, which the navigationAction property
     * and sendNavigationAction at the end of the class expose to the screen.
     */
    private val navigationDelegate = NavigationDelegate<NavigationAction>()

    /**
     * Built on the first URL check and then reused for every later call, so the factory's
     * createChain runs at most once per view model.
     */
    private val destinationResolver: AbstractUrlHandler by lazy {
        urlHandlersChainFactory.createChain()
    }

    /**
     * Starts from arguments.url with WebUtils' common parameters added, and the screen loads
     * whatever this flow holds.
     */
    private val _pageUrl = MutableStateFlow(WebUtils.addCommonParametersToUrl(arguments.url))
    val pageUrl: StateFlow<String> = _pageUrl.asStateFlow()

    /**
     * Re-exposes networkHelper.connectEvents unchanged, so the screen can react to each connect
     * event, for example by reloading the page.
     */
    val reloadPageEvent: Flow<Unit> = networkHelper.connectEvents

    @Suppress("RedundantModalityModifier")
    fun onDisplayed() {
        // Tracked each time the screen calls onDisplayed, so repeated calls track the event
        // repeatedly.
        bookingEventTracker.track(BookingEvent.InitializationStarted)
    }

    /**
     * Set to true by ContinueInWebViewForRyanair and to false by StayInWebView, while every other
     * destination leaves it as it is.
     */
    private val _isCloseRyanairActionVisible = MutableStateFlow(false)
    val isCloseRyanairActionVisible: StateFlow<Boolean> = _isCloseRyanairActionVisible.asStateFlow()

    /**
     * Starts as true so that a back press before any history update goes back to search.
     */
    private val firstStepActive = MutableStateFlow(true)

    @Suppress("RedundantModalityModifier")
    fun shouldOverrideUrlLoading(uri: Uri): Boolean {
        // Returning true tells the WebView that the app handled the URL, so the page does not load
        // it, and false lets the WebView load it. The when has no else branch, so adding a
        // destination type forces a new branch here.
        return when (val destination = destinationResolver.handle(uri)) {
            is WebViewDestination.ThankYouPage -> {
                // The thank-you action is sent only after the sign-in call returns inside the
                // coroutine, while true is returned at once so the WebView never loads the URL.
                viewModelScope.launch {
                    signInAsSingleBookingUseCase.invoke(destination.bookingId, destination.authToken)
                    sendNavigationAction(NavigateToThankYouPageAction(destination.bookingId, destination.authToken))
                }
                true
            }
            is WebViewDestination.OpenMmbFromRyanairPage -> {
                sendNavigationAction(NavigateToMmbDetailAction(destination.bookingId))
                true
            }
            WebViewDestination.CloseWebView -> {
                sendNavigationAction(CloseAction)
                true
            }
            WebViewDestination.OpenInExternalBrowser -> {
                sendNavigationAction(OpenInExternalBrowserAction(uri = uri.toString()))
                true
            }
            WebViewDestination.OpenInAppWebView -> {
                sendNavigationAction(OpenInAppWebViewAction(uri = uri.toString()))
                true
            }
            is WebViewDestination.ContinueInWebViewForRyanair -> {
                // Sign-in is started without waiting for it, and the URL loads in the WebView at
                // the same time.
                viewModelScope.launch { signInAsSingleBookingFromCookiesUseCase.invoke() }
                _isCloseRyanairActionVisible.update { true }
                false
            }
            WebViewDestination.StayInWebView -> {
                _isCloseRyanairActionVisible.update { false }
                false
            }
        }
    }

    @Suppress("RedundantModalityModifier")
    fun doUpdateVisitedHistory(url: String) {
        bookingEventTracker.track(BookingEvent.UrlChanged(url))
        // For "...?activeStep=0" this gives true, and for "activeStep=2" it gives false. A missing
        // or non-numeric activeStep, or a URL okhttp cannot parse, falls through to the elvis and
        // gives true.
        firstStepActive.value = url.toHttpUrlOrNull()
            ?.queryParameter("activeStep")
            ?.toIntOrNull()
            ?.let {
                it == 0
            } ?: true
    }

    @Suppress("RedundantModalityModifier")
    fun onBackPressed() {
        // When the feature is off, every back press asks to return to search, whatever step is
        // active.
        val useCorrectBackNavigation = featureConfig.isEnabled(BookingWebViewStepsNavigationFeature)
        val backToSearch = if (useCorrectBackNavigation) firstStepActive.value else true
        sendNavigationAction(PerformBackNavigation(backToSearch))
    }

    @Suppress("RedundantModalityModifier")
    fun onCloseRyanairPage() {
        viewModelScope.launch {
            // Falls back to 0 when no token is found or its bid is null, so the action is always
            // sent once the call returns.
            val bookingId = getSimpleTokenFromCookiesUseCase.invoke()?.bid ?: 0
            sendNavigationAction(OpenLeaveRyanairFlowAction(bookingId))
        }
    }

    @Suppress("RedundantModalityModifier")
    fun onStartGooglePayPayment(totalPrice: Double, config: String) {
        // This overload takes a numeric total and one config string and emits
        // PerformGooglePayPaymentAction.
        sendNavigationAction(PerformGooglePayPaymentAction(totalPrice, config))
    }

    @Suppress("RedundantModalityModifier")
    fun onStartGooglePayPayment(totalPrice: String, currencyCode: String, countryCode: String, config: String) {
        sendNavigationAction(LaunchGooglePayPaymentAction(totalPrice, currencyCode, countryCode, config))
    }

    /**
     * Only passes the page's config on as an action, and the check itself happens wherever that
     * action is consumed.
     */
    fun onCheckGooglePayReadiness(googlePayConfig: String) {
        sendNavigationAction(NotifyGooglePayAvailabilityAction(googlePayConfig))
    }

    /**
     * Fulfils INavigationDelegate by handing out the delegate's flow, so collectors see every
     * action sent by the methods above.
     */
    override val navigationAction: Flow<NavigationAction>
        get() = navigationDelegate.navigationAction

    override fun sendNavigationAction(action: NavigationAction) {
        navigationDelegate.sendNavigationAction(action)
    }

    /**
     * Sealed, so a when over these actions in Kotlin code can list every case without an else
     * branch. bookingId and authToken carry the values from the resolved destination or from the
     * cookie token.
     */
    sealed interface NavigationAction : BaseNavigationAction {
        data class NavigateToMmbDetailAction(val bookingId: Int) : NavigationAction
        data class NavigateToThankYouPageAction(val bookingId: Int, val authToken: String) : NavigationAction
        data class OpenInExternalBrowserAction(val uri: String) : NavigationAction
        data class OpenInAppWebViewAction(val uri: String) : NavigationAction
        data object CloseAction : NavigationAction
        data class PerformBackNavigation(val backToSearch: Boolean) : NavigationAction
        data class OpenLeaveRyanairFlowAction(val bookingId: Int) : NavigationAction
        data class PerformGooglePayPaymentAction(val totalPrice: Double, val config: String) : NavigationAction

        data class LaunchGooglePayPaymentAction(
            val totalPrice: String,
            val currencyCode: String,
            val countryCode: String,
            val config: String,
        ) : NavigationAction

        /** Used to let the website know that the Google Pay payment sheet is available and ready for use.*/
        data class NotifyGooglePayAvailabilityAction(val config: String) : NavigationAction
    }
}
