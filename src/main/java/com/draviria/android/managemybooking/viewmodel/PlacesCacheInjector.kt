package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.cache.PlacesCache
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PlacesCacheInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<PlacesCache?> {
    /**
     * Looks up PlacesCache in the root scope on every call. Qualifier and parameters go through as
     * given.
     */
    override fun invoke(): PlacesCache? = component.getKoin().scopeRegistry.rootScope.get(
        PlacesCache::class,
        qualifier,
        parameters
    )
}
