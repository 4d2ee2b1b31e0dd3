/*
 * Lists the outcomes the booking web view code can resolve to: close, stay, open externally or in
 * an app web view, or a thank-you page with booking id and auth token, plus two Ryanair-specific
 * outcomes.
 */
package com.draviria.android.feature.booking.webview.model

internal sealed interface WebViewDestination {
    data object CloseWebView : WebViewDestination
    data object StayInWebView : WebViewDestination
    data object OpenInExternalBrowser : WebViewDestination
    data object OpenInAppWebView : WebViewDestination
    data class ThankYouPage(
        val bookingId: Int,
        val authToken: String
    ) : WebViewDestination
    data object ContinueInWebViewForRyanair : WebViewDestination
    data class OpenMmbFromRyanairPage(
        val bookingId: Int
    ) : WebViewDestination
}
