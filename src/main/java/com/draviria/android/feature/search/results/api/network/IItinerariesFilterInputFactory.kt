/*
 * Builds an opaque itineraries filter input from TravelParams, with an optional limit that is null
 * when omitted.
 */
package com.draviria.android.feature.search.results.api.network

import com.draviria.android.feature.search.travelparams.api.TravelParams

interface IItinerariesFilterInputFactory {
    interface IItinerariesFilterInput

    fun create(
        travelParams: TravelParams,
        limit: Int? = null,
    ): IItinerariesFilterInput
}
