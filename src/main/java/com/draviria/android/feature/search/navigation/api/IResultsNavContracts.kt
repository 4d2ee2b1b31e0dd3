/*
 * Contract for opening search results: a caller builds Arguments from the travel params and the
 * tracking source, and gets back an ActivityNavigable to start.
 */
package com.draviria.android.feature.search.navigation.api

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.utils.PersistentData

/**
 * The results of a search.
 */
interface IResultsNavContracts {

    fun createResultsNavigable(arguments: Arguments): ActivityNavigable

    /**
     * deeplinkParameters defaults to an empty map, so callers outside a deep link pass only the
     * params and the source.
     */
    data class Arguments(
        val travelParams: TravelParams,
        val source: Source,
        val deeplinkParameters: Map<String, String> = emptyMap(),
    ) : PersistentData
}
