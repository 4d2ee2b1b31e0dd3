/*
 * Sends password-reset links to WebViewActivity showing the RESET_PASSWORD page, with the second
 * path segment appended to that page's url.
 */
package com.draviria.android.deeplink.parser

import com.draviria.android.shared.ui.view.extension.createArgumentsMap
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.webview.activity.WebViewActivity
import com.draviria.android.webview.viewmodel.WebViewPage
import com.draviria.android.webview.viewmodel.WebViewViewModel

class PasswordResetParserComponent : DeeplinkParser.ParserComponent {

    override fun isLinkRecognized(segments: List<String>, parameterNames: Set<String>): Boolean {
        // Recognition also accepts a reset-password parameter name, but parseLink reads only the
        // path, so such a link without a second segment yields null.
        return segments.firstOrNull() == "reset-password" || parameterNames.contains("reset-password")
    }

    override fun parseLink(segments: List<String>, parameters: Map<String, String>, url: String): ActivityNavigable? {
        // A missing or blank second segment returns null. For example, [reset-password, abc] gives
        // RESET_PASSWORD.url + "abc".
        val couple = segments.getOrNull(1)?.ifBlank { null } ?: return null
        val webViewArgs = WebViewViewModel.Arguments(
            WebViewPage.RESET_PASSWORD,
            url = WebViewPage.RESET_PASSWORD.url + couple
        )
        return ActivityNavigable(
            WebViewActivity::class.java,
            webViewArgs.createArgumentsMap()
        )
    }
}
