/*
 * Sends share and contact links for messenger apps, SMS and email to the external browser, and
 * other URLs pass down the chain.
 */
package com.draviria.android.feature.booking.webview.urlhandler

import android.net.Uri
import com.draviria.android.feature.booking.webview.model.WebViewDestination

/**
 * open in external browser if url belongs to messenger applications
 */
internal class MessengersAppUrlHandler : AbstractUrlHandler() {

    /**
     * Case-sensitive prefixes: the bare scheme entries catch every SMS or mail link, whatever
     * follows the colon.
     */
    private val messengerAppsUrls = listOf(
        "https://api.whatsapp.com/",
        "https://telegram.me/",
        "fb-messenger://share/",
        "sms:",
        "viber://forward",
        "mailto:"
    )

    override fun handle(uri: Uri): WebViewDestination =
        when {
            messengerAppsUrls.any { uri.toString().startsWith(it) } -> {
                WebViewDestination.OpenInExternalBrowser
            }
            else -> {
                handleNext(uri)
            }
        }
}
