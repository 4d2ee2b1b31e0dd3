/*
 * Matches /user/auth/verify-email/<token> deep links and opens TokenLoginActivity with the fourth
 * path segment wrapped as a VerifyEmailToken. Unlike the magic-login parser, it passes no email
 * argument.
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

class AccountVerifyEmailParserComponent : ParserComponent {
    override fun isLinkRecognized(url: HttpUrl): Boolean {
        // The size check comes first so the indexed reads that follow cannot go out of bounds. The
        // empty check rejects a trailing slash such as /user/auth/verify-email/.
        return url.pathSegments.size >= 4 &&
            url.pathSegments[0] == "user" &&
            url.pathSegments[1] == "auth" &&
            url.pathSegments[2] == "verify-email" &&
            url.pathSegments[3].isNotEmpty()
    }

    override fun parseLink(url: HttpUrl): ActivityNavigable? {
        // This isNotBlank check is stricter than the isNotEmpty check in isLinkRecognized. A
        // segment that decodes to spaces is therefore recognized but still yields null.
        return url.pathSegments
            .getOrNull(3)
            ?.takeIf { it.isNotBlank() }
            ?.let { token ->
                ActivityNavigable(
                    activityClass = TokenLoginActivity::class.java,
                    arguments = TokenLoginViewModel.Arguments(
                        token = Token.VerifyEmailToken(token),
                        source = Source.DEEPLINK,
                    ).createArgumentsMap(),
                    onboardingMode = ActivityNavigable.OnboardingMode.FullWhenNeeded,
                )
            }
    }
}
