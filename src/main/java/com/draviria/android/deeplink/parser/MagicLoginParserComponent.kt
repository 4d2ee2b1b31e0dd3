/*
 * Turns login links into a TokenLoginActivity target: isLinkRecognized accepts a "magic" segment,
 * or "account" and "login" segments together, and parseLink wraps the token it finds, tagged with
 * the DEEPLINK source, into the activity's arguments map.
 */
package com.draviria.android.deeplink.parser

import com.draviria.android.shared.ui.view.extension.createArgumentsMap
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.login.api.domain.model.Token
import com.draviria.android.feature.login.impl.ui.magic.TokenLoginActivity
import com.draviria.android.feature.login.impl.ui.magic.TokenLoginViewModel
import com.draviria.android.feature.tracking.event.model.common.Source

class MagicLoginParserComponent : DeeplinkParser.ParserComponent {

    override fun isLinkRecognized(segments: List<String>, parameterNames: Set<String>): Boolean {
        return segments.contains("magic") ||
            (segments.contains("account") &&
                segments.contains("login"))
    }

    override fun parseLink(segments: List<String>, parameters: Map<String, String>, url: String): ActivityNavigable? {
        // The "token" parameter wins, and the third segment is used only when that parameter is
        // absent, e.g. [account, login, abc] gives "abc". A parameter that is present but blank
        // does not fall back to the segment, and a blank result returns null.
        val magicToken = parameters["token"] ?: segments.getOrNull(2).orEmpty()

        if (magicToken.isBlank()) {
            return null
        }

        val token = Token.MagicToken(magicToken)
        val args = TokenLoginViewModel.Arguments(token, source = Source.DEEPLINK)

        return ActivityNavigable(
            TokenLoginActivity::class.java,
            args.createArgumentsMap()
        )
    }
}
