/*
 * Exposes SearchNomadInputFactory through the ISearchNomadInputFactory interface by forwarding
 * create unchanged and returning its concrete input as the interface type.
 */
package com.draviria.android.feature.search.results.impl.network.factory

import com.draviria.android.feature.search.results.api.network.ISearchNomadInputFactory
import com.draviria.android.feature.search.travelparams.api.TravelParams

class SearchNomadInputDefaultFactory(
    private val factory: SearchNomadInputFactory
) : ISearchNomadInputFactory {
    override fun create(travelParams: TravelParams): ISearchNomadInputFactory.ISearchNomadInput {
        return factory.create(travelParams)
    }
}
