/*
 * Recognises refer-friend deep links and turns them into an activity navigable that opens the
 * Profile tab and carries the invitation destination for the link's identifier. parseLink relies
 * on the checks in isLinkRecognized, which ensure that a segment follows refer-friend.
 */
package com.draviria.android.feature.referfriend.impl.deeplink

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.referfriend.api.navigation.ReferFriendInvitationDestination
import com.draviria.android.feature.referfriend.api.remoteconfig.ReferFriendFeature
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import com.draviria.navigationcompose.typed.registerDestinationType
import com.draviria.navigationcompose.typed.toDeepLinkUri
import okhttp3.HttpUrl

internal class ReferFriendParserComponent(
    private val featureConfig: FeatureConfig,
    private val tabNavigationContracts: ITabNavigationContracts,
) : ParserComponent {

    override fun isLinkRecognized(url: HttpUrl) = with(url) {
        withOptionalLanguage(url.pathSegments) {
            // Works on the segments passed in by withOptionalLanguage and accepts
            // user/refer-friend plus at least one more segment, e.g. /user/refer-friend/abc. The
            // link is also rejected while ReferFriendFeature is disabled.
            it.take(2) == listOf("user", "refer-friend") && it.size >= 3
        } && featureConfig.isEnabled(ReferFriendFeature)
    }

    override fun parseLink(url: HttpUrl): ActivityNavigable {
        // Finds the last refer-friend by value rather than by position, so a leading segment does
        // not shift it: /user/refer-friend/abc gives index 2 and id abc.
        val index = url.pathSegments.lastIndexOf("refer-friend") + 1
        val id = url.pathSegments[index]
        // navigate to Profile screen first
        return tabNavigationContracts.createTabNavigationActivityNavigable(
            TabNavigationArguments(targetScreen = TargetScreen.PROFILE),
        )
            // then navigate to the Refer Friend invitation
            .copy(
                uri = ReferFriendInvitationDestination(id)
                    .also {
                        // The type is registered inside also, so it happens before toDeepLinkUri
                        // runs; the resulting URI then replaces the uri field in a copy of the
                        // Profile tab navigable.
                        registerDestinationType<ReferFriendInvitationDestination>()
                    }
                    .toDeepLinkUri().toString(),
            )
    }
}
