/*
 * Adapts PassengersInputFactory to IPassengersInputFactory by delegating create unchanged; the
 * returned PassengersInput serves directly as the interface's input type.
 */
package com.draviria.android.feature.search.results.impl.network.factory

import com.draviria.android.feature.search.results.api.network.IPassengersInputFactory
import com.draviria.android.feature.search.travelparams.api.TravelParams

public class PassengersInputDefaultFactory(
    private val factory: PassengersInputFactory
) : IPassengersInputFactory {

    override fun create(travelParams: TravelParams): IPassengersInputFactory.IPassengersInput {
        return factory.create(travelParams)
    }
}
