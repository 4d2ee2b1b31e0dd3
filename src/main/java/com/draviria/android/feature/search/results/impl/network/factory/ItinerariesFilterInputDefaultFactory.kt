/*
 * Adapter that exposes ItinerariesFilterInputFactory through IItinerariesFilterInputFactory,
 * forwarding TravelParams and limit; flightsApiLimit is not passed, so the factory default always
 * applies here.
 */
package com.draviria.android.feature.search.results.impl.network.factory

import com.draviria.android.feature.search.results.api.network.IItinerariesFilterInputFactory
import com.draviria.android.feature.search.travelparams.api.TravelParams

class ItinerariesFilterInputDefaultFactory(
    private val factory: ItinerariesFilterInputFactory
) : IItinerariesFilterInputFactory {
    override fun create(
        travelParams: TravelParams,
        limit: Int?
    ): IItinerariesFilterInputFactory.IItinerariesFilterInput = factory.create(travelParams, limit)
}
