/*
 * Suspending contract that returns search results as an IResultsState.
 */
package com.draviria.android.feature.search.results.api.domain

import com.draviria.android.feature.search.travelparams.api.TravelParams

interface IResultsEngine {

    /**
     * limit defaults to 20, but serverToken has no default and must be passed, even as null.
     */
    suspend fun load(
        travelParams: TravelParams,
        limit: Int = 20,
        serverToken: String?,
        sharedItineraryId: String? = null,
        requestSequenceNumber: Int
    ): IResultsState
}
