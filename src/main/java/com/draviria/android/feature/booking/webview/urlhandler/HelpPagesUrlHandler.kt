/*
 * Keeps the site's help, pages and content URLs in the in-app WebView and passes other URLs on.
 */
package com.draviria.android.feature.booking.webview.urlhandler

import android.net.Uri
import com.draviria.android.feature.booking.webview.model.WebViewDestination

/**
 * Help, pages and content urls are opened in the in-app WebView
 */
internal class HelpPagesUrlHandler : AbstractUrlHandler() {

    override fun handle(uri: Uri): WebViewDestination =
        when {
            uri.toString().matches(HelpPagesKiwiUrlRegex) -> {
                WebViewDestination.OpenInAppWebView
            }
            else -> {
                handleNext(uri)
            }
        }

    private companion object {
        /**
         * The language segment is optional and nothing bounds the keyword, so /help/x, /en/pages
         * and /helpdesk all match.
         */
        private val HelpPagesKiwiUrlRegex = "https?://(www\\.)?draviria\\.com(/[a-z]{2})?/(help|pages|content).*".toRegex()
    }
}
