package com.draviria.android.feature.booking.webview.urlhandler

import android.net.Uri
import com.draviria.android.feature.booking.webview.model.WebViewDestination

/**
 * Open MMB for a specific booking from an airline partner (manage url with a partnership parameter)
 */
internal class MmbPartnershipUrlHandler : AbstractUrlHandler() {

    override fun handle(uri: Uri): WebViewDestination =
        when {
            // The regex needs the url to start with "/xx/manage/<digits>" and to carry a
            // partnership query parameter.
            uri.toString().matches(regex = MmbPartnershipUrlRegex) -> {
                // For "/en/manage/123?partnership=x" the path segments are [en, manage, 123], so
                // index 2 is 123.
                val mmbId = uri.pathSegments[2].toInt()
                WebViewDestination.OpenMmbFromRyanairPage(mmbId)
            }
            else -> {
                handleNext(uri)
            }
        }

    private companion object {
        private val MmbPartnershipUrlRegex = "https?://(www\\.)?draviria\\.com/[a-z]{2}/manage/[0-9]+\\?partnership=(.*)".toRegex()
    }
}
