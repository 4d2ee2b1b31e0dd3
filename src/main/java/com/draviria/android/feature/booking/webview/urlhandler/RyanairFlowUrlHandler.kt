/*
 * Keeps URLs on one partner site in the WebView with a dedicated destination, and others move down
 * the chain.
 */
package com.draviria.android.feature.booking.webview.urlhandler

import android.net.Uri
import com.draviria.android.feature.booking.webview.model.WebViewDestination

/**
 * Ryanair flow
 */
internal class RyanairFlowUrlHandler : AbstractUrlHandler() {

    override fun handle(uri: Uri): WebViewDestination =
        when {
            uri.toString().matches(regex = RyanairUrlRegex) -> {
                WebViewDestination.ContinueInWebViewForRyanair
            }
            else -> {
                handleNext(uri)
            }
        }

    private companion object {
        /**
         * Accepts http or https, an optional www and any path, but a slash after the host is
         * required.
         */
        private val RyanairUrlRegex = "https?://(www\\.)?ryanair\\.com/.*".toRegex()
    }
}
