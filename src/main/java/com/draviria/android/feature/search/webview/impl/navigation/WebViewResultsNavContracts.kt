package com.draviria.android.feature.search.webview.impl.navigation

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.search.navigation.api.ISearchScreenNavContracts
import com.draviria.android.feature.search.navigation.api.SearchMode
import com.draviria.android.feature.search.webview.api.IWebViewResultsNavContracts
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments

/**
 * The results are pages of the search site: they open in the search tab's web view, which goes to
 * them through the site's searchDeep address built from the parameters.
 */
internal class WebViewResultsNavContracts(
    private val tabNavigationContracts: ITabNavigationContracts,
) : IWebViewResultsNavContracts {

    override fun createResultsNavigable(arguments: IWebViewResultsNavContracts.Arguments): ActivityNavigable =
        tabNavigationContracts.createTabNavigationActivityNavigable(
            TabNavigationArguments(
                targetScreen = TargetScreen.SEARCH,
                targetScreenArguments = ISearchScreenNavContracts.Arguments(
                    searchMode = SearchMode.TRAVEL,
                    source = arguments.source,
                    travelParams = arguments.travelParams,
                    deeplinkParameters = arguments.deeplinkParameters
                )
            )
        )
}
