/*
 * Carries out the booking WebView screen's side effects. It collects navigation actions from the
 * view model and runs each one as a back step, a dialog destination, a new activity, an external
 * browser launch or a Google Pay call, and it reloads the page on each reload event. Collaborators
 * come from the current Koin scope and are remembered per scope, so recomposition does not look
 * them up again. Google Pay outcomes go back to the page by evaluating JavaScript that dispatches
 * a custom DOM event.
 */
package com.draviria.android.feature.booking.webview.compose

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.draviria.android.feature.booking.googlepay.api.GooglePayPaymentDataResultContract
import com.draviria.android.feature.booking.googlepay.api.GooglePayPaymentResult
import com.draviria.android.feature.booking.googlepay.api.IGooglePayClient
import com.draviria.android.feature.booking.webview.viewmodel.BookingWebViewViewModel
import com.draviria.android.feature.mmb.detail.api.navigation.IMmbDetailTabNavContracts
import com.draviria.android.feature.mmb.detail.api.navigation.MmbDetailArguments
import com.draviria.android.feature.thankyoupage.api.IThankYouPageNavContracts
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.feature.webview.api.navigation.IWebViewNavContracts
import com.draviria.android.feature.webview.ui.api.WebViewNavigator
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.utils.extension.requireActivity
import com.draviria.android.shared.utils.extension.removeNewLines
import com.draviria.navigationcompose.typed.navigate
import org.koin.compose.currentKoinScope
import timber.log.Timber

@Suppress("CyclomaticComplexMethod")
@Composable
internal fun BookingWebViewNavigationEffect(
    viewModel: BookingWebViewViewModel,
    navigator: WebViewNavigator,
    navController: NavController
) {
    // The remember calls below key on this scope, so a different scope gets fresh lookups and an
    // unchanged one reuses the instances.
    val scope = currentKoinScope()
    val googlePayClient = remember(scope) {
        scope.get<IGooglePayClient>()
    }
    // Registered during composition so it survives recomposition; the contract turns the completed
    // payment Task into a GooglePayPaymentResult, which is then forwarded to the page.
    val paymentDataLauncher = rememberLauncherForActivityResult(
        GooglePayPaymentDataResultContract()
    ) { result -> notifyWebAboutPaymentResult(paymentResult = result, navigator = navigator) }
    val thankYouPageNavContracts = remember(scope) {
        scope.get<IThankYouPageNavContracts>()
    }
    val webViewNavContracts = remember(scope) {
        scope.get<IWebViewNavContracts>()
    }
    val mmbDetailNavContracts = remember(scope) {
        scope.get<IMmbDetailTabNavContracts>()
    }
    // Resolves the composition context to an AppCompatActivity, which the Google Pay calls need as
    // their activity and as the lifecycle owner of the availability listener.
    val context = LocalContext.current.requireActivity()
    val uriHandler = LocalUriHandler.current
    // Each action from the view model's stream is handled by the branch for its type.
    NavigationEffect(viewModel.navigationAction) { action ->
        when (action) {
            is BookingWebViewViewModel.NavigationAction.CloseAction -> navController.navigateUp()
            is BookingWebViewViewModel.NavigationAction.OpenLeaveRyanairFlowAction -> openLeaveRyanairFlowAction(
                navController = navController,
                bookingId = action.bookingId
            )
            is BookingWebViewViewModel.NavigationAction.NavigateToThankYouPageAction -> openThankYouPageAction(
                context = context,
                thankYouPageNavContracts = thankYouPageNavContracts,
                bookingId = action.bookingId,
                authToken = action.authToken
            )
            is BookingWebViewViewModel.NavigationAction.NavigateToMmbDetailAction -> openMmbDetailAction(
                context = context,
                mmbDetailTabNavContracts = mmbDetailNavContracts,
                bookingId = action.bookingId
            )
            is BookingWebViewViewModel.NavigationAction.OpenInAppWebViewAction -> openUriInAppWebView(
                context = context,
                webViewNavContracts = webViewNavContracts,
                uri = action.uri
            )
            is BookingWebViewViewModel.NavigationAction.OpenInExternalBrowserAction -> openUriInExternalBrowser(
                uriHandler = uriHandler,
                uri = action.uri
            )
            is BookingWebViewViewModel.NavigationAction.PerformBackNavigation -> performBackNavigation(
                action = action,
                navController = navController,
                navigator = navigator
            )
            is BookingWebViewViewModel.NavigationAction.PerformGooglePayPaymentAction -> {
                // This is the same flow as launchGooglePay but without currency or country codes.
                // The returned Task is passed to the launcher once it completes, whether it
                // succeeded or failed.
                val task = googlePayClient.startPayment(
                    activity = context,
                    totalPrice = action.totalPrice,
                    config = action.config
                )
                task.addOnCompleteListener(paymentDataLauncher::launch)
            }
            is BookingWebViewViewModel.NavigationAction.LaunchGooglePayPaymentAction -> launchGooglePay(
                googlePayClient = googlePayClient,
                context = context,
                action = action,
                paymentDataLauncher = paymentDataLauncher
            )
            is BookingWebViewViewModel.NavigationAction.NotifyGooglePayAvailabilityAction ->
                handleGooglePayAvailability(googlePayClient, context, action, navigator)
        }
    }

    // A separate stream, so a reload request never goes through the navigation when above.
    NavigationEffect(viewModel.reloadPageEvent) {
        navigator.reload()
    }
}

/**
 * Starts the payment with price, currency, country and config, then hands the completed Task to
 * the launcher, whose contract produces the result that notifyWebAboutPaymentResult sends to the
 * page.
 */
private fun launchGooglePay(
    googlePayClient: IGooglePayClient,
    context: AppCompatActivity,
    action: BookingWebViewViewModel.NavigationAction.LaunchGooglePayPaymentAction,
    paymentDataLauncher: ManagedActivityResultLauncher<Task<PaymentData>, GooglePayPaymentResult>
) {
    googlePayClient.startPayment(
        activity = context,
        totalPrice = action.totalPrice,
        currencyCode = action.currencyCode,
        countryCode = action.countryCode,
        config = action.config
    ).addOnCompleteListener(paymentDataLauncher::launch)
}

private fun performBackNavigation(
    action: BookingWebViewViewModel.NavigationAction.PerformBackNavigation,
    navController: NavController,
    navigator: WebViewNavigator
) {
    // When backToSearch is set, the user confirms the exit through the close dialog destination;
    // otherwise the navigator steps back within the web page itself.
    if (action.backToSearch) {
        navController.navigate(Destinations.BookingWebViewCloseDialog)
    } else {
        navigator.navigateBack()
    }
}

/**
 * Dispatches handleGooglePayResult on window. status is quoted as a string, but code and result
 * are inserted raw, so asWebEventData must already give them as valid JavaScript literals or the
 * script will fail to parse.
 */
private fun notifyWebAboutPaymentResult(paymentResult: GooglePayPaymentResult, navigator: WebViewNavigator) {
    val webEvent = paymentResult.asWebEventData()

    // Native -> Web
    // DO NOT CHANGE THE JS EXPRESSION!
    val javaScript = """window.dispatchEvent(new CustomEvent('handleGooglePayResult', {
        detail: {
          status: "${webEvent.status}",
          code: ${webEvent.code},
          result: ${webEvent.result}
        }
    }));
    """.removeNewLines()

    // removeNewLines has already collapsed the template into a single line before it is evaluated.
    navigator.evaluateJavascript(javaScript)
}

private fun handleGooglePayAvailability(
    googlePayClient: IGooglePayClient,
    context: AppCompatActivity,
    action: BookingWebViewViewModel.NavigationAction.NotifyGooglePayAvailabilityAction,
    navigator: WebViewNavigator
) {
    // The listener is tied to the activity, so it is removed if the activity stops before the task
    // completes, and then the page gets no answer. A failed task or a null result is reported as
    // available: false. This event is dispatched on document, while the payment result goes to
    // window.
    googlePayClient.isGooglePayReadyToUse(activity = context, paymentConfig = action.config)
        .addOnCompleteListener(context) { result ->
            val available = if (result.isSuccessful) result.result ?: false else false
            // Native -> Web
            navigator.evaluateJavascript(
                "document.dispatchEvent(new CustomEvent('handleGooglePayAvailability', { detail: { available: $available }}));"
            )
        }
}

/* === NAVIGATION ACTIONS ===*/

private fun openThankYouPageAction(
    context: Context,
    thankYouPageNavContracts: IThankYouPageNavContracts,
    bookingId: Int,
    authToken: String
) {
    // The thank-you page opens as a new activity built by its nav contract, which carries the
    // booking id and auth token.
    context.startActivity(
        thankYouPageNavContracts.createIntent(
            context,
            IThankYouPageNavContracts.ThankYouPageParams(
                bookingId = bookingId,
                authToken = authToken
            )
        )
    )
}

private fun openUriInAppWebView(
    context: Context,
    webViewNavContracts: IWebViewNavContracts,
    uri: String
) {
    // The uri is wrapped as a custom WebViewPage and opened in a separate in-app WebView activity.
    context.startActivity(
        webViewNavContracts.createWebView(WebViewPage.Custom(uri))
    )
}

private fun openUriInExternalBrowser(
    uriHandler: UriHandler,
    uri: String
) {
    // openUri can throw, for example when no app handles the uri. Any exception is logged with
    // Timber and not rethrown, so the booking screen stays put.
    try {
        uriHandler.openUri(uri)
    } catch (e: Exception) {
        Timber.e(e)
    }
}

private fun openLeaveRyanairFlowAction(
    navController: NavController,
    bookingId: Int
) {
    // Unlike the thank-you, MMB detail and in-app WebView screens, this close dialog is a
    // destination in the NavController graph, not a new activity.
    navController.navigate(
        Destinations.BookingRyanairWebViewCloseDialog(bookingId = bookingId)
    )
}

private fun openMmbDetailAction(
    context: Context,
    mmbDetailTabNavContracts: IMmbDetailTabNavContracts,
    bookingId: Int
) {
    // MMB detail opens as its own activity, with the source marked as the booking page.
    context.startActivity(
        mmbDetailTabNavContracts.createMmbDetail(
            arguments = MmbDetailArguments(
                bookingId = bookingId,
                source = Source.BOOKING_PAGE
            )
        )
    )
}
