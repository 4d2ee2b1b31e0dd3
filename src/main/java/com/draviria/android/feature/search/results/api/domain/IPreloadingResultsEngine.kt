/*
 * Adds preparation and invalidation to IResultsEngine; prepare does not suspend and reports back
 * through a callback.
 */
package com.draviria.android.feature.search.results.api.domain

import com.draviria.android.feature.search.travelparams.api.TravelParams

interface IPreloadingResultsEngine : IResultsEngine {

    fun prepare(
        travelParams: TravelParams,
        resultsPreloaded: (Int) -> Unit
    )

    fun invalidate()
}
