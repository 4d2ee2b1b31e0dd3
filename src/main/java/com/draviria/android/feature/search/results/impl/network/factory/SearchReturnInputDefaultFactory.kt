/*
 * Exposes SearchReturnInputFactory through the ISearchReturnInputFactory interface by forwarding
 * create unchanged and returning its concrete input as the interface type.
 */
package com.draviria.android.feature.search.results.impl.network.factory

import com.draviria.android.feature.search.results.api.network.ISearchReturnInputFactory
import com.draviria.android.feature.search.travelparams.api.TravelParams

class SearchReturnInputDefaultFactory(
    private val factory: SearchReturnInputFactory
) : ISearchReturnInputFactory {
    override fun create(travelParams: TravelParams): ISearchReturnInputFactory.ISearchReturnInput {
        return factory.create(travelParams)
    }
}
