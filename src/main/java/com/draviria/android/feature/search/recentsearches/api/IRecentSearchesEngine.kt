/*
 * Declares one suspending operation that records a search's travel parameters.
 */
package com.draviria.android.feature.search.recentsearches.api

import com.draviria.android.feature.search.travelparams.api.TravelParams

interface IRecentSearchesEngine {
    suspend fun saveToRecentSearches(travelParams: TravelParams)
}
