/*
 * Applies new travel params: it empties the common search properties store, makes the params
 * current in the travel params engine, then has the results engine preload results for them and
 * reports the loading state to the form tracker.
 */
package com.draviria.android.feature.search.travelform.impl.ui.usecase

import com.draviria.android.feature.search.results.api.domain.IPreloadingResultsEngine
import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.feature.search.travelform.impl.domain.tracking.TravelFormEventTracker
import com.draviria.android.feature.search.travelparams.api.ITravelParamsEngine
import com.draviria.android.feature.search.travelparams.api.TravelParams

internal class ChangeTravelParamsUseCase(
    private val preloadingResultsEngine: IPreloadingResultsEngine,
    private val searchCommonPropertiesStore: ISearchCommonPropertiesStore,
    private val travelParamsEngine: ITravelParamsEngine,
    private val eventTracker: TravelFormEventTracker,
) {

    operator fun invoke(newTravelParams: TravelParams) {
        searchCommonPropertiesStore.clear()
        travelParamsEngine.travelParams = newTravelParams

        // The callback tracks the params captured from this call, not the engine's current value,
        // so a later change cannot alter what this preload reports.
        preloadingResultsEngine.prepare(travelParams = newTravelParams) { loadingState ->
            eventTracker.onResultsPreloaded(newTravelParams, loadingState)
        }
    }
}
