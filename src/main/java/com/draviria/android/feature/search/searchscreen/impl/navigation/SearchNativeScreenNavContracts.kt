/*
 * Fulfils the search screen navigation contract by building a ComposeSearchFragment from the
 * caller's arguments and returning it as a TabNavigationFragment, so callers depend only on the
 * API interface.
 */
package com.draviria.android.feature.search.searchscreen.impl.navigation

import com.draviria.android.feature.search.searchscreen.api.ISearchNativeScreenNavContracts
import com.draviria.android.feature.search.searchscreen.impl.ui.fragment.ComposeSearchFragment
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment

class SearchNativeScreenNavContracts(
) : ISearchNativeScreenNavContracts {
    override fun createSearchScreen(
        arguments: ISearchNativeScreenNavContracts.Arguments,
    ): TabNavigationFragment {
        return ComposeSearchFragment.newInstance(arguments)
    }
}
