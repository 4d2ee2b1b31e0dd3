/*
 * Creates a PlacesCacheSearchEngine from the coroutine dispatchers, the places cache and the place
 * picker item factory, each taken from the scope. Definition parameters are ignored.
 */
package com.draviria.android.search.module

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.search.placepicker.engine.PlacesCacheSearchEngine
import com.draviria.android.search.placepicker.model.PlacePickerItemFactory
import com.evtevia.skypicker.cache.PlacesCache

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/***************************************
 * Factory method for the PlacesCacheSearchEngine.
 */

internal object PlacesCacheSearchEngineFactory : (Scope, DefinitionParameters) -> PlacesCacheSearchEngine {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlacesCacheSearchEngine {
        // The order of the arguments follows the constructor's parameter order. Resolution happens
        // on every call, and it fails if a type is not defined in the scope.
        return PlacesCacheSearchEngine(
            scope.get<Dispatchers>(),
            scope.get<PlacesCache>(),
            scope.get<PlacePickerItemFactory>()
        )
    }
}
