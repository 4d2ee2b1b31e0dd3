/*
 * Opens URLs on the listed partner hosts in the in-app WebView, and others pass to the next
 * handler.
 */
package com.draviria.android.feature.booking.webview.urlhandler

import android.net.Uri
import com.draviria.android.feature.booking.webview.model.WebViewDestination

/**
 * <https://account.booking.com/>
 * <https://secure.booking.com>
 * <https://sp.booking.com/>
 */
internal class BookingDotComUrlHandler : AbstractUrlHandler() {

    /**
     * These are prefixes of the raw string, so http versions never match, and the entry without a
     * trailing slash also accepts longer host names.
     */
    private val bookingDotComUrls = listOf(
        "https://account.booking.com/",
        "https://secure.booking.com",
        "https://sp.booking.com/"
    )

    override fun handle(uri: Uri): WebViewDestination =
        when {
            bookingDotComUrls.any { uri.toString().startsWith(it) } -> {
                WebViewDestination.OpenInAppWebView
            }
            else -> {
                handleNext(uri)
            }
        }
}
