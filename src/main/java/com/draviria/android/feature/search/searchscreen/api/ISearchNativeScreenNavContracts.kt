/*
 * Declares how the native search screen is created as a tab-navigation fragment. An Arguments
 * value configures it, and its defaults give travel mode, the search source and no preset travel
 * parameters.
 */
package com.draviria.android.feature.search.searchscreen.api

import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.utils.PersistentData

interface ISearchNativeScreenNavContracts {

    fun createSearchScreen(arguments: Arguments): TabNavigationFragment

    data class Arguments(
        val searchMode: SearchMode = SearchMode.TRAVEL,
        val source: Source = Source.SEARCH,
        val travelParams: TravelParams? = null
    ) : PersistentData
}
