/*
 * Adapts SearchMultiCityInputFactory to ISearchMultiCityInputFactory by passing create straight
 * through, so this yields the same input that ItinerariesRequestFactory gets by calling that
 * factory directly.
 */
package com.draviria.android.feature.search.results.impl.network.factory

import com.draviria.android.feature.search.results.api.network.ISearchMultiCityInputFactory
import com.draviria.android.feature.search.travelparams.api.TravelParams

public class SearchMultiCityInputDefaultFactory(
    private val factory: SearchMultiCityInputFactory
) : ISearchMultiCityInputFactory {

    override fun create(travelParams: TravelParams): ISearchMultiCityInputFactory.ISearchMultiCityInput {
        return factory.create(travelParams)
    }
}
