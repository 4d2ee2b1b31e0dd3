/*
 * Looks up PlacesCache in Koin on each invoke, using the root scope of the component's container
 * rather than any narrower scope.
 */
@file:OptIn(KoinInternalApi::class)

package com.evtevia.skypicker.viewmodel.insurance

import org.koin.core.annotation.KoinInternalApi
import com.evtevia.skypicker.cache.PlacesCache
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PlacesCacheInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<PlacesCache> {

    override fun invoke(): PlacesCache {

        val koin = component.getKoin()
        // The stored qualifier and optional parameters are passed straight through.
        return koin.scopeRegistry.rootScope.get(
            PlacesCache::class,
            qualifier,
            parameters
        )
    }
}
