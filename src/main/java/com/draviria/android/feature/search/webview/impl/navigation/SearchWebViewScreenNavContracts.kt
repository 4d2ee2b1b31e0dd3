/*
 * Hands the tab navigation the search web view screen by building the fragment and passing the
 * optional arguments straight into it.
 */
package com.draviria.android.feature.search.webview.impl.navigation

import com.draviria.android.feature.search.webview.api.ISearchWebViewScreenNavContracts
import com.draviria.android.feature.search.webview.impl.ui.fragment.SearchWebViewFragment
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment

/**
 * Has no state and no dependencies, so each call yields a new fragment.
 */
internal class SearchWebViewScreenNavContracts : ISearchWebViewScreenNavContracts {

    /**
     * Null arguments open the screen with Arguments.default.
     */
    override fun createSearchScreen(arguments: ISearchWebViewScreenNavContracts.Arguments?): TabNavigationFragment =
        SearchWebViewFragment.newInstance(arguments)
}
