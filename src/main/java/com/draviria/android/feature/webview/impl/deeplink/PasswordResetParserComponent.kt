/*
 * Recognises password-reset deep links and turns them into a navigation to WebViewActivity showing
 * a WebViewPage.ResetPassword. isLinkRecognized checks the path shape, and parseLink pulls out the
 * token that follows "reset-password".
 */
package com.draviria.android.feature.webview.impl.deeplink

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.feature.webview.impl.ui.WebViewActivity
import com.draviria.android.shared.ui.view.extension.createArgumentsMap
import okhttp3.HttpUrl

internal class PasswordResetParserComponent : ParserComponent {

    override fun isLinkRecognized(url: HttpUrl): Boolean {
        return url.pathSegments.withOptionalLanguage {
            // Either the full user/auth/reset-password prefix or a bare reset-password first
            // segment matches.
            take(3) == listOf("user", "auth", "reset-password") ||
                    firstOrNull() == "reset-password"
        }
    }

    override fun parseLink(url: HttpUrl): ActivityNavigable? {
        // The first "reset-password" segment anywhere in the path is used, so
        // /user/auth/reset-password/abc gives index 2 and token "abc".
        val index = url.pathSegments.indexOf("reset-password")
        return if (index == -1) {
            null
        } else {
            val tokenValue = url.pathSegments.getOrNull(index + 1)
            if (tokenValue.isNullOrBlank()) {
                // no extra value, cannot use empty or blank string
                null
            } else {
                // The page URL is rebuilt on a fixed base from the token alone, so the incoming
                // host and query are not carried over.
                val uri = "https://travel.example/user/auth/reset-password/$tokenValue"
                WebViewPage.ResetPassword(uri).let {
                    ActivityNavigable(
                        WebViewActivity::class.java,
                        it.createArgumentsMap()
                    )
                }
            }
        }
    }
}
