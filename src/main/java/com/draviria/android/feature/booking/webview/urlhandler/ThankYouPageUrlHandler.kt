/*
 * Turns a trip's thank-you page into a ThankYouPage destination carrying the numeric id from the
 * path and the token, and other URLs go on down the chain.
 */
package com.draviria.android.feature.booking.webview.urlhandler

import android.net.Uri
import com.draviria.android.feature.booking.webview.model.WebViewDestination

/**
 * Thank you page of a trip, optionally with a simple_token query parameter
 */
internal class ThankYouPageUrlHandler : AbstractUrlHandler() {

    override fun handle(uri: Uri): WebViewDestination =
        when {
            uri.toString().matches(regex = ThankYouPageKiwiUrlRegex) -> {
                // The segments of /en/trips/123/thank-you are en, trips, 123 and thank-you, so
                // index 2 is the part the regex guarantees to be digits.
                val mmbId = uri.pathSegments[2].toInt()
                val simpleToken = uri.getQueryParameter("simple_token").orEmpty()
                WebViewDestination.ThankYouPage(mmbId, simpleToken)
            }
            else -> {
                handleNext(uri)
            }
        }

    private companion object {
        private val ThankYouPageKiwiUrlRegex = "https?://(www\\.)?draviria\\.com/[a-z]{2}/trips/[0-9]+/thank-you.*".toRegex()
    }
}
