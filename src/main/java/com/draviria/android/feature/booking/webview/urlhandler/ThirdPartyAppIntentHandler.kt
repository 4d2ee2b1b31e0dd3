package com.draviria.android.feature.booking.webview.urlhandler

import android.net.Uri
import com.draviria.android.feature.booking.webview.model.WebViewDestination

/**
 * open in default browser if given url is a link to third-party application
 */
internal class ThirdPartyAppIntentHandler : AbstractUrlHandler() {

    override fun handle(uri: Uri): WebViewDestination =
        when {
            // Catches every scheme not starting with "http", so handlers after it only see http
            // and https urls.
            !uri.toString().startsWith("http") -> {
                WebViewDestination.OpenInExternalBrowser
            }
            else -> {
                handleNext(uri)
            }
        }
}
