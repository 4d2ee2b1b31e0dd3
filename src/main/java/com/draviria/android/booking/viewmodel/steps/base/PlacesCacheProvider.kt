/*
 * Wraps a Koin root-scope lookup of PlacesCache in a function, which needs the KoinInternalApi
 * opt-in because it uses scopeRegistry.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.base

import org.koin.core.annotation.KoinInternalApi
import com.evtevia.skypicker.cache.PlacesCache
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [PlacesCache] from the Koin root scope
 */
object PlacesCacheProvider {
    /**
     * The result is a function, not the cache; each invocation repeats the lookup against the root
     * scope, not the component's own scope.
     */
    operator fun invoke(component: KoinComponent, qualifier: Qualifier?, parameters: (() -> DefinitionParameters)?) = {
        with(component) { getKoin().scopeRegistry.rootScope.get<PlacesCache>(qualifier, parameters) }
    }
}
