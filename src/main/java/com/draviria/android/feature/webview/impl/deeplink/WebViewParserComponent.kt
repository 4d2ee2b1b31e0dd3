/*
 * Catch-all deep link parser that opens any URL unchanged in WebViewActivity as a
 * WebViewPage.Custom. Its Fallback order and unconditional recognition make it the handler for
 * links that no other parser claims.
 */
package com.draviria.android.feature.webview.impl.deeplink

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.feature.webview.impl.ui.WebViewActivity
import com.draviria.android.shared.ui.view.extension.createArgumentsMap
import okhttp3.HttpUrl

internal class WebViewParserComponent : ParserComponent {

    /**
     * Fallback ranks this parser behind the specific ones.
     */
    override val order: ParserComponent.Order
        get() = ParserComponent.Order.Fallback

    /**
     * Accepts every URL, which is only sound for a fallback parser.
     */
    override fun isLinkRecognized(url: HttpUrl): Boolean = true

    override fun parseLink(url: HttpUrl): ActivityNavigable {
        // The whole URL, query and fragment included, is passed through as a string.
        return WebViewPage.Custom(url.toString()).let {
            ActivityNavigable(
                WebViewActivity::class.java,
                it.createArgumentsMap()
            )
        }
    }
}
