/*
 * Adapter that exposes CabinClassInputFactory through the ICabinClassInputFactory interface,
 * passing TravelParams straight through and returning the concrete CabinClassInput as the
 * interface type.
 */
package com.draviria.android.feature.search.results.impl.network.factory

import com.draviria.android.feature.search.results.api.network.ICabinClassInputFactory
import com.draviria.android.feature.search.travelparams.api.TravelParams

class CabinClassInputDefaultFactory(
    private val factory: CabinClassInputFactory
) : ICabinClassInputFactory {
    override fun create(travelParams: TravelParams): ICabinClassInputFactory.ICabinClassInput = factory.create(travelParams)
}
