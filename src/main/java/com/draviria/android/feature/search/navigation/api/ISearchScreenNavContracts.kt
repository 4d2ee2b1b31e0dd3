package com.draviria.android.feature.search.navigation.api

import android.content.Intent
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.utils.PersistentData

/**
 * The screen of the tab host's SEARCH tab.
 */
interface ISearchScreenNavContracts {

    fun createSearchScreen(arguments: Arguments?): TabNavigationFragment

    /** The tab host opened on the SEARCH tab, in travel mode. */
    fun createSearchScreen(source: Source): Intent

    data class Arguments(
        val searchMode: SearchMode,
        val source: Source,
        val travelParams: TravelParams? = null,
        val deeplinkParameters: Map<String, String> = emptyMap(),
    ) : PersistentData
}
