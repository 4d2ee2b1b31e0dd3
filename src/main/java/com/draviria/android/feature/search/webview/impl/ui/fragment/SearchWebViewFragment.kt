/*
 * Hosts the search site in a Compose web view as the search tab's root screen. Back presses and
 * resumes go to SearchWebViewModel, which answers with navigation actions, observed once the view
 * exists. Each action becomes either a call on the shared WebViewNavigator or a started activity:
 * login, booking, in-app web view, browser or share sheet. Sign-ins launched before a booking or
 * price alert return through result launchers, which reload the page or resume the stored booking.
 */
package com.draviria.android.feature.search.webview.impl.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.booking.api.contract.IBookingNavContracts
import com.draviria.android.feature.deeplink.api.toIntent
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.search.webview.api.ISearchWebViewScreenNavContracts
import com.draviria.android.feature.search.webview.impl.ui.screens.SearchWebViewScreen
import com.draviria.android.feature.search.webview.impl.ui.viewmodel.SearchWebViewModel
import com.draviria.android.feature.search.webview.impl.ui.viewmodel.SearchWebViewModel.NavigationAction
import com.draviria.android.feature.tabnavigation.api.ui.Tab
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.feature.webview.api.navigation.IWebViewNavContracts
import com.draviria.android.feature.webview.ui.api.WebViewNavigator
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.extension.getArguments
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.utils.EmptyArguments
import okhttp3.HttpUrl
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * The search tab: the search site (forms and results) in a web view. SearchWebViewModel decides
 * what its addresses, messages and back presses lead to; this screen carries the steps out.
 */
internal class SearchWebViewFragment : TabNavigationFragment() {

    /**
     * Ties this fragment to the search tab of the tab host.
     */
    override val targetTab: Tab = Tab.SEARCH
    override val isRootFragment: Boolean = true

    /**
     * The base class's view model; the screen's own is [searchViewModel].
     */
    override val viewModel: BaseViewModel<EmptyArguments> = object : BaseViewModel<EmptyArguments>(SavedStateHandle()) {
        // This stub only satisfies the base class and carries no arguments of its own.
        override fun createDefaultArguments() = EmptyArguments()
    }

    /**
     * Created lazily by Koin from the fragment's arguments. When none were put, for example
     * through newInstance with null, Arguments.default is used.
     */
    private val searchViewModel: SearchWebViewModel by viewModel {
        parametersOf(getArguments { ISearchWebViewScreenNavContracts.Arguments.default })
    }

    /**
     * These are injected lazily, on first use.
     */
    private val bookingNavContracts: IBookingNavContracts by inject()
    private val loginNavContracts: ILoginNavContracts by inject()
    private val webViewNavContracts: IWebViewNavContracts by inject()

    /**
     * Shared with the Compose screen: the fragment calls loadUrl and reload on it, and the
     * screen's web view carries them out.
     */
    private val navigator = WebViewNavigator()

    /**
     * Back goes to the view model while the screen is shown; it is switched off only to hand a
     * close over to the tab host.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        // Every back press goes to the view model, which answers with a navigation action such as
        // loading a page or closing.
        override fun handleOnBackPressed() = searchViewModel.onBack()
    }

    /** A booking waiting for the sign-in the page asked for before it. */
    private var pendingBookingUrl: HttpUrl? = null

    /**
     * Registered while the fragment is being constructed, as result launchers must be before it is
     * created. A successful sign-in reloads the page so it sees the new session. A cancel tells
     * the view model to drop the price alert attempt.
     */
    private val priceAlertsLogin = registerForActivityResult(loginNavContracts.createStartLoginResultContract()) { signedIn ->
        if (signedIn) navigator.reload() else searchViewModel.cancelPriceAlertLoginAttempt()
    }

    private val bookingLogin = registerForActivityResult(loginNavContracts.createStartLoginResultContract()) { signedIn ->
        val url = pendingBookingUrl
        // Cleared before use so that a later sign-in cannot reopen an old booking.
        pendingBookingUrl = null
        // The booking opens only after a successful sign-in; on a cancel, the stored URL is simply
        // dropped.
        if (signedIn && url != null) showBooking(url)
    }

    /**
     * The whole view is Compose, and content builds the ComposeView this method returns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        content {
            AppTheme {
                SearchWebViewScreen(viewModel = searchViewModel, navigator = navigator)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-enabled for every new view, because a close turns it off and the fragment may get a
        // view again.
        backCallback.isEnabled = true
        // Bound to the view lifecycle, so the callback is removed when the view is destroyed and
        // callbacks do not pile up across views.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        // Everything the fragment does on the page's behalf starts from these actions.
        searchViewModel.navigationAction.observe { onSearchNavigationAction(it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the front, including after login, booking or another app.
        searchViewModel.onDisplay()
    }

    /**
     * The search tab selected again goes back to the search site's home page.
     */
    override fun clearBackStack() {
        searchViewModel.openHomePage()
    }

    private fun onSearchNavigationAction(action: NavigationAction) {
        // Each action maps to one step on the navigator or one started activity.
        when (action) {
            is NavigationAction.LoadUrlAction -> navigator.loadUrl(action.url.toString())
            is NavigationAction.CloseAction -> {
                // This must come before close(); otherwise back presses during the close would
                // keep going to the view model.
                backCallback.isEnabled = false
                close()
            }
            is NavigationAction.ShowBookingAction -> showBooking(action.url)
            is NavigationAction.SignInBeforeBooking -> {
                // Stored before the launch, because the result callback reads it to open the
                // booking.
                pendingBookingUrl = action.url
                // The source tags this sign-in as coming from search.
                bookingLogin.launch(Source.SEARCH)
            }
            is NavigationAction.SignInBeforePriceAlerts -> priceAlertsLogin.launch(Source.PRICE_ALERTS_SEARCH)
            is NavigationAction.OpenInAppWebViewAction ->
                startActivity(webViewNavContracts.createWebView(WebViewPage.Custom(action.url.toString())))
            is NavigationAction.OpenInExternalBrowserAction -> open(Intent(Intent.ACTION_VIEW, action.uri))
            is NavigationAction.OpenNativeShare -> open(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, action.url.toString()),
                    action.title
                )
            )
        }
    }

    private fun showBooking(url: HttpUrl) {
        // The booking contract builds a navigable, which is turned into an intent for this
        // context.
        startActivity(bookingNavContracts.createBooking(url).toIntent(requireContext()))
    }

    /**
     * An address no app on the device opens is only logged.
     */
    private fun open(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    companion object {

        fun newInstance(arguments: ISearchWebViewScreenNavContracts.Arguments?) =
            SearchWebViewFragment().putArguments(arguments)
    }
}
