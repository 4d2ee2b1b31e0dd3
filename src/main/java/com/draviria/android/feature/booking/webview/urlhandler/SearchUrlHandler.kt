/*
 * Closes the WebView for the site's search, multicity and nomad pages, and other URLs go to the
 * next handler.
 */
package com.draviria.android.feature.booking.webview.urlhandler

import android.net.Uri
import com.draviria.android.feature.booking.webview.model.WebViewDestination

/**
 * Search, multicity and nomad pages
 */
internal class SearchUrlHandler : AbstractUrlHandler() {

    override fun handle(uri: Uri): WebViewDestination =
        when {
            uri.toString().matches(SearchKiwiUrlRegex) -> {
                WebViewDestination.CloseWebView
            }
            else -> {
                handleNext(uri)
            }
        }

    private companion object {
        /**
         * Unlike the help pattern, the two-letter language segment is required here, so /search
         * without it falls through.
         */
        private val SearchKiwiUrlRegex = "https?://(www\\.)?draviria\\.com/[a-z]{2}/(search|multicity|nomad).*".toRegex()
    }
}
