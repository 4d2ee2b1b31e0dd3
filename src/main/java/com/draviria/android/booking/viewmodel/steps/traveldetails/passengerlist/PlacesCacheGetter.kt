/*
 * Supplier that fetches PlacesCache from Koin through the given component each time it is invoked;
 * a null qualifier or parameters factory is passed through unchanged.
 */
package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import com.evtevia.skypicker.cache.PlacesCache

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

private class PlacesCacheGetter(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> PlacesCache {

    override fun invoke(): PlacesCache = component.getKoin().get(
        qualifier = qualifier,
        parameters = parameters
    )
}
