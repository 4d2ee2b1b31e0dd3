/*
 * Opens any deeplink in WebViewActivity as a CUSTOM page.
 */
package com.draviria.android.deeplink.parser

import com.draviria.android.shared.ui.view.extension.createArgumentsMap
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.webview.activity.WebViewActivity
import com.draviria.android.webview.viewmodel.WebViewPage
import com.draviria.android.webview.viewmodel.WebViewViewModel

class WebViewParserComponent : DeeplinkParser.ParserComponent {

    override fun isLinkRecognized(segments: List<String>, parameterNames: Set<String>): Boolean {
        // Accepts every link regardless of its segments and parameters. ParserComponents puts this
        // component last in both of its general lists.
        return true
    }

    override fun parseLink(segments: List<String>, parameters: Map<String, String>, url: String): ActivityNavigable? {
        // The url argument is passed through as given, with no filtering of segments or
        // parameters.
        val webViewArgs = WebViewViewModel.Arguments(
            WebViewPage.CUSTOM,
            url = url
        )
        return ActivityNavigable(
            WebViewActivity::class.java,
            webViewArgs.createArgumentsMap()
        )
    }
}
