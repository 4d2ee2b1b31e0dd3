/*
 * Handles deep links to the notification settings. isLinkRecognized accepts a link when its first
 * two path segments are user and notifications and the push settings A/B test is on. Because only
 * two segments are compared, a longer path such as user/notifications/extra also matches.
 * parseLink ignores the url it is given: it always builds the tab navigation on the profile tab,
 * with the settings destination's deep-link uri copied in.
 */
package com.draviria.android.feature.notification.settings.impl.deeplink

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.notification.settings.api.navigation.NotificationSettingsRootDestination
import com.draviria.android.feature.notification.settings.api.remoteconfig.PushNotificationSettingsAbTest
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.navigationcompose.typed.toDeepLinkUri
import okhttp3.HttpUrl

/**
 * Holds no state of its own. The A/B variant is read again on each recognition check, so a changed
 * remote config applies from the next link.
 */
class NotificationSettingsParserComponent(
    private val abTestConfig: AbTestConfig,
    private val tabNavigationContracts: ITabNavigationContracts,
) : ParserComponent {

    /**
     * Every recognized link opens the profile tab with the notification settings as its uri.
     */
    override fun parseLink(url: HttpUrl): ActivityNavigable =
        tabNavigationContracts.createTabNavigationActivityNavigable(
            TabNavigationArguments(targetScreen = TargetScreen.PROFILE)
        ).copy(uri = NotificationSettingsRootDestination.toDeepLinkUri().toString())

    /**
     * The settings exist only while their A/B test is on, so the link is unrecognized otherwise.
     */
    override fun isLinkRecognized(url: HttpUrl): Boolean =
        url.pathSegments.withOptionalLanguage { take(2) == listOf("user", "notifications") } &&
            abTestConfig.getVariant(PushNotificationSettingsAbTest).isEnabled
}
