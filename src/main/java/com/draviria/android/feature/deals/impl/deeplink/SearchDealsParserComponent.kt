/*
 * Recognizes deals search deeplinks and turns them into navigation that opens the tab host on the
 * deals screen. isLinkRecognized checks the path and the pageName query parameter. parseLink then
 * wraps the full URL string as the deals deeplink argument and asks the tab navigation contracts
 * for an activity navigable.
 */
package com.draviria.android.feature.deals.impl.deeplink

import com.draviria.android.feature.deals.api.navigation.IDealsNavContracts
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import okhttp3.HttpUrl

class SearchDealsParserComponent(
    private val tabNavigationContracts: ITabNavigationContracts
) : ParserComponent {

    /**
     * A missing pageName query parameter gives null, which the set never contains, so such links
     * are not recognized.
     */
    private fun isDealsPageName(pageName: String?) = setOf("deals", "dealsCampaign").contains(pageName)

    // Path must start with "searchDeep" (optionally after a language segment) and carry a deals page name.
    override fun isLinkRecognized(url: HttpUrl) =
        url.pathSegments.withOptionalLanguage { firstOrNull() == "searchDeep" } &&
            isDealsPageName(url.queryParameter("pageName"))

    override val order = ParserComponent.Order.ParamBased

    override fun parseLink(url: HttpUrl): ActivityNavigable {
        val arguments = TabNavigationArguments(
            targetScreen = TargetScreen.DEALS,
            targetScreenArguments = IDealsNavContracts.Arguments(deeplink = url.toString())
        )

        return tabNavigationContracts.createTabNavigationActivityNavigable(arguments)
    }
}
