/*
 * Builds the search screen in two ways. For a fragment, it maps the search arguments onto the web
 * view module's types and hands them to the web view contract. For an Intent, it wraps fixed
 * travel-mode arguments in tab navigation arguments. The private helpers below convert each field,
 * including the search mode enum, between the two modules.
 */
package com.draviria.android.feature.search.navigation.impl.navigation

import android.content.Intent
import com.draviria.android.feature.search.navigation.api.ISearchScreenNavContracts
import com.draviria.android.feature.search.navigation.api.SearchMode
import com.draviria.android.feature.search.webview.api.ISearchWebViewScreenNavContracts
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment
import com.draviria.android.feature.tracking.event.model.common.Source

internal class SearchScreenNavContracts(
    private val searchWebViewScreenNavContracts: ISearchWebViewScreenNavContracts,
    private val tabNavigationContracts: ITabNavigationContracts,
) : ISearchScreenNavContracts {

    /**
     * Null arguments stay null through the safe call, so the web view contract receives null
     * rather than a default.
     */
    override fun createSearchScreen(arguments: ISearchScreenNavContracts.Arguments?): TabNavigationFragment {
        return searchWebViewScreenNavContracts.createSearchScreen(arguments?.toWebViewArguments())
    }

    /**
     * Always opens search in TRAVEL mode through the tab navigation screen, passing the given
     * source in the search arguments.
     */
    override fun createSearchScreen(source: Source): Intent {
        val arguments = TabNavigationArguments(
            targetScreen = TargetScreen.SEARCH,
            targetScreenArguments = ISearchScreenNavContracts.Arguments(
                searchMode = SearchMode.TRAVEL,
                source = source
            )
        )
        return tabNavigationContracts.createTabNavigationScreen(arguments)
    }
}

private fun ISearchScreenNavContracts.Arguments.toWebViewArguments(): ISearchWebViewScreenNavContracts.Arguments {
    return ISearchWebViewScreenNavContracts.Arguments(
        searchMode = this.searchMode.toWebViewSearchMode(),
        source = this.source,
        travelParams = this.travelParams,
        deeplinkParameters = this.deeplinkParameters
    )
}

/**
 * The when is returned as a value, so it must be exhaustive: adding a SearchMode value fails
 * compilation until it is mapped here.
 */
private fun SearchMode.toWebViewSearchMode(): com.draviria.android.feature.search.webview.api.SearchMode {
    return when (this) {
        SearchMode.TRAVEL -> com.draviria.android.feature.search.webview.api.SearchMode.TRAVEL
        SearchMode.ROOMS -> com.draviria.android.feature.search.webview.api.SearchMode.ROOMS
        SearchMode.CARS -> com.draviria.android.feature.search.webview.api.SearchMode.CARS
    }
}
