package com.draviria.android.app.module

import com.evtevia.skypicker.cache.PlacesCache

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @param scope koin scope
 * @param parameters parameters of definition
 * @return new instance of places cache
 * */
@Suppress("UNUSED_PARAMETER")
internal object PlacesCacheDefinition : (Scope, DefinitionParameters) -> PlacesCache {

    /**
     * Needs no dependencies, so the scope and parameters go unused. Each call returns a new cache.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlacesCache {
        return PlacesCache()
    }

}
