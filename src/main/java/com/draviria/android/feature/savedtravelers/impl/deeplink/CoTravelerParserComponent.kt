/*
 * Decides whether an incoming web link is a co-traveler invitation and turns it into a navigable
 * that carries the link's token. isLinkRecognized checks the path shape and a remote feature flag,
 * and parseLink then pulls the token from the segment after "invite-traveler".
 */
package com.draviria.android.feature.savedtravelers.impl.deeplink

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.savedtravelers.api.ICoTravelerNavContracts
import com.draviria.android.feature.savedtravelers.api.remoteconfig.CoTravelerInvitationFeature
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import okhttp3.HttpUrl

internal class CoTravelerParserComponent(
    private val featureConfig: FeatureConfig,
    private val navContracts: ICoTravelerNavContracts
) : ParserComponent {

    override fun isLinkRecognized(url: HttpUrl): Boolean {
        return url.pathSegments.withOptionalLanguage {
            // Requiring at least three segments means a token segment can follow
            // "user/invite-traveler". The feature flag is only checked after the path matches,
            // because && stops at the first false.
            size >= 3 &&
                take(2) == listOf("user", "invite-traveler")
        } && featureConfig.isEnabled(CoTravelerInvitationFeature)
    }

    override fun parseLink(url: HttpUrl): ActivityNavigable? {
        // The search covers the whole path, so a language prefix needs no handling; the first
        // "invite-traveler" segment wins.
        val index = url.pathSegments.indexOf("invite-traveler").takeIf { it != -1 } ?: return null
        val linkingToken = url.pathSegments.getOrNull(index + 1)

        // Null is returned when the token segment is missing or blank. For example, segments [en,
        // user, invite-traveler, abc] give index 2 and token "abc".
        return linkingToken?.takeIf { it.isNotBlank() }?.let { navContracts.createCoTravelerNavigable(it) }
    }
}
