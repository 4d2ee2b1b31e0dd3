/*
 * Maps credit deep links to a navigation request: isLinkRecognized checks the URL path and
 * KiwiCreditFeature, and parseLink returns a profile-tab navigable that points at CreditBalance.
 */
package com.draviria.android.feature.creditbalance.impl.deeplink

import com.draviria.android.feature.creditbalance.api.remoteconfig.KiwiCreditFeature
import com.draviria.android.feature.creditbalance.impl.ui.Destinations
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import com.draviria.navigationcompose.typed.toDeepLinkUri
import okhttp3.HttpUrl

class AccountCreditBalanceParserComponent(
    private val featureConfig: FeatureConfig,
    private val tabNavigationContracts: ITabNavigationContracts,
) : ParserComponent {

    /**
     * The url is not read, so every recognized link yields the same profile-tab navigable, with
     * its uri replaced via copy by the CreditBalance deep link.
     */
    override fun parseLink(url: HttpUrl): ActivityNavigable =
        tabNavigationContracts.createTabNavigationActivityNavigable(
            TabNavigationArguments(targetScreen = TargetScreen.PROFILE)
        ).copy(uri = Destinations.CreditBalance.toDeepLinkUri().toString())

    /**
     * take(2) must equal [user, credit]: /user/credit/x matches, but /user alone fails. The flag
     * is checked only after the path matches.
     */
    override fun isLinkRecognized(url: HttpUrl): Boolean {
        return url.pathSegments.withOptionalLanguage { take(2) == listOf("user", "credit") } &&
                featureConfig.isEnabled(KiwiCreditFeature)
    }
}
