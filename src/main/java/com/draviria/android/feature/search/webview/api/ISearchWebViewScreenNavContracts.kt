/*
 * Declares the contract for creating the search web view screen as a tab navigation fragment, and
 * the arguments it takes, which implement PersistentData.
 */
package com.draviria.android.feature.search.webview.api

import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.utils.PersistentData

interface ISearchWebViewScreenNavContracts {
    fun createSearchScreen(arguments: Arguments?): TabNavigationFragment

    data class Arguments(
        private val searchMode: SearchMode,
        val source: Source,
        private val travelParams: TravelParams?,
        val deeplinkParameters: Map<String, String>
    ) : PersistentData {

        companion object {
            /**
             * Fallback arguments: travel mode, search source, no travel parameters and no deeplink
             * parameters.
             */
            val default: Arguments = Arguments(SearchMode.TRAVEL, Source.SEARCH, null, mapOf())
        }
    }
}
