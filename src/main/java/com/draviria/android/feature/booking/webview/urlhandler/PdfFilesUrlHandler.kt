/*
 * Opens PDF links in the external browser and passes other URLs to the next handler.
 */
package com.draviria.android.feature.booking.webview.urlhandler

import android.net.Uri
import com.draviria.android.feature.booking.webview.model.WebViewDestination

/**
 * open in external browser if url is in pdf format
 */
internal class PdfFilesUrlHandler : AbstractUrlHandler() {

    override fun handle(uri: Uri): WebViewDestination =
        when {
            // Checks the end of the whole string, so a query or fragment after .pdf stops the
            // match, while .PDF still counts.
            uri.toString().endsWith(".pdf", ignoreCase = true) -> {
                WebViewDestination.OpenInExternalBrowser
            }
            else -> {
                handleNext(uri)
            }
        }
}
