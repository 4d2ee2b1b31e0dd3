/*
 * Exposes SearchOneWayInputFactory through the ISearchOneWayInputFactory interface by forwarding
 * create unchanged and returning its concrete input as the interface type.
 */
package com.draviria.android.feature.search.results.impl.network.factory

import com.draviria.android.feature.search.results.api.network.ISearchOneWayInputFactory
import com.draviria.android.feature.search.travelparams.api.TravelParams

class SearchOneWayInputDefaultFactory(
    private val factory: SearchOneWayInputFactory
) : ISearchOneWayInputFactory {
    override fun create(travelParams: TravelParams): ISearchOneWayInputFactory.ISearchOneWayInput {
        return factory.create(travelParams)
    }
}
