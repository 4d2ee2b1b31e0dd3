/*
 * Sends links whose first path segment contains "content" and whose second contains "feedback" to
 * WebViewActivity on the content feedback page.
 */
package com.draviria.android.deeplink.parser

import com.draviria.android.shared.ui.view.extension.createArgumentsMap
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.webview.activity.WebViewActivity
import com.draviria.android.webview.viewmodel.WebViewPage
import com.draviria.android.webview.viewmodel.WebViewViewModel

class FeedbackParserComponent : DeeplinkParser.ParserComponent  {
    /**
     * These are substring checks, so "/mycontent/feedbacks" also matches, and a path with fewer
     * than two segments never does.
     */
    override fun isLinkRecognized(segments: List<String>, parameterNames: Set<String>) =
            segments.getOrNull(0)?.contains("content") == true
                    && segments.getOrNull(1)?.contains("feedback") == true

    override fun parseLink(
            segments: List<String>,
            parameters: Map<String, String>,
            url: String
    ): ActivityNavigable? {
        // Query parameters and the url are ignored; every matching link opens the same page.
        return ActivityNavigable(
                WebViewActivity::class.java,
                WebViewViewModel.Arguments(WebViewPage.CONTENT_FEEDBACK).createArgumentsMap()
        )
    }
}
