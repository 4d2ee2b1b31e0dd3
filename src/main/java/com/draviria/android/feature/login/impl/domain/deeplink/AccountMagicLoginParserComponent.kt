/*
 * Turns magic-login deep links into a screen to open. isLinkRecognized matches the link by its
 * path shape. parseLink then reads a token and an optional email and builds an ActivityNavigable
 * for TokenLoginActivity, or returns null when no token is found.
 */
package com.draviria.android.feature.login.impl.domain.deeplink

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.login.api.domain.model.Token
import com.draviria.android.feature.login.impl.ui.magic.TokenLoginActivity
import com.draviria.android.feature.login.impl.ui.magic.TokenLoginViewModel
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.view.extension.createArgumentsMap
import okhttp3.HttpUrl

class AccountMagicLoginParserComponent : ParserComponent {
    override fun isLinkRecognized(url: HttpUrl): Boolean {
        val segments = url.pathSegments
        // Three shapes match. /user/auth/login/<x> needs a fourth segment, while /account/login
        // and /magic match with anything after them because their token may come from the query. A
        // matched link can still give null from parseLink, for example /magic with no token
        // parameter.
        return (segments.take(3) == listOf("user", "auth", "login") && segments.size >= 4) ||
            (segments.take(2) == listOf("account", "login")) ||
            (segments.firstOrNull() == "magic")
    }

    override fun parseLink(url: HttpUrl): ActivityNavigable? {
        val segments = url.pathSegments
        // indexOf finds the first "login" segment: for /user/auth/login/abc it is 2, so the token
        // is segment 3, "abc".
        val loginSegmentIndex = segments.indexOf("login")
        // The token is the segment after "login", falling back to the "token" query parameter
        val token = if (loginSegmentIndex == -1) {
            url.queryParameter("token")
        } else {
            // OkHttp reports a trailing slash as an empty last segment, so /account/login/ gives
            // "" here and the token query parameter is used instead.
            url.pathSegments.getOrNull(loginSegmentIndex + 1)?.takeIf { it.isNotEmpty() } ?: url.queryParameter("token")
        }
        val email = url.queryParameter("email")

        // A blank token, including one made only of spaces, produces no navigation target.
        return if (!token.isNullOrBlank()) {
            ActivityNavigable(
                activityClass = TokenLoginActivity::class.java,
                arguments = TokenLoginViewModel.Arguments(
                    token = Token.MagicToken(token),
                    email = email,
                    source = Source.DEEPLINK,
                ).createArgumentsMap(),
                onboardingMode = ActivityNavigable.OnboardingMode.FullWhenNeeded,
            )
        } else {
            null
        }
    }
}
