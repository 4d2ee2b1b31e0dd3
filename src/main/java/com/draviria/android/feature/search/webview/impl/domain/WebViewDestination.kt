/*
 * Names the five places a URI can lead from the web view, each a singleton with no data.
 */
package com.draviria.android.feature.search.webview.impl.domain

internal sealed interface WebViewDestination {
    data object HomePage : WebViewDestination

    data object Results : WebViewDestination

    data object Booking : WebViewDestination

    data object ExternalBrowser : WebViewDestination

    data object InAppWebView : WebViewDestination
}
