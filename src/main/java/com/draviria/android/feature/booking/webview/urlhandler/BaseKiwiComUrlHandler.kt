/*
 * Closes the WebView for the site's bare home page, and other URLs go to the next handler.
 */
package com.draviria.android.feature.booking.webview.urlhandler

import android.net.Uri
import com.draviria.android.feature.booking.webview.model.WebViewDestination

/**
 * Base website home page, optionally with a language segment
 */
internal class BaseKiwiComUrlHandler : AbstractUrlHandler() {

    override fun handle(uri: Uri): WebViewDestination =
        when {
            uri.toString().matches(regex = BaseKiwiUrlRegex) -> {
                WebViewDestination.CloseWebView
            }
            else -> {
                handleNext(uri)
            }
        }

    private companion object {
        /**
         * Whole-string match: only /, /en or /en/ may follow the host, so any further path or
         * query fails.
         */
        private val BaseKiwiUrlRegex = "https?://(www\\.)?draviria\\.com/([a-z]{2}/?)?$".toRegex()
    }
}
