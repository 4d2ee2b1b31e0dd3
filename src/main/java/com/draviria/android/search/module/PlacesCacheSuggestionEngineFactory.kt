/*
 * Creates a PlacesCacheSuggestionEngine from six dependencies resolved in the scope. These are the
 * dispatchers, the places cache, the init engine, the recent places engine, the item factory and
 * the location helper. Definition parameters are ignored.
 */
package com.draviria.android.search.module

import com.draviria.android.app.engine.InitEngine
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.core.helper.LocationHelper
import com.draviria.android.search.placepicker.engine.PlacesCacheSuggestionEngine
import com.draviria.android.search.placepicker.engine.RecentPlacesEngine
import com.draviria.android.search.placepicker.model.PlacePickerItemFactory
import com.evtevia.skypicker.cache.PlacesCache

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/***************************************
 * Factory method for the PlacesCacheSuggestionEngine.
 */

internal object PlacesCacheSuggestionEngineFactory : (Scope, DefinitionParameters) -> PlacesCacheSuggestionEngine {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlacesCacheSuggestionEngine {
        // The six arguments are matched by position, so adding or reordering constructor
        // parameters requires the same change here. Any type missing from the scope makes get
        // throw before construction.
        return PlacesCacheSuggestionEngine(
            scope.get<Dispatchers>(),
            scope.get<PlacesCache>(),
            scope.get<InitEngine>(),
            scope.get<RecentPlacesEngine>(),
            scope.get<PlacePickerItemFactory>(),
            scope.get<LocationHelper>()
        )
    }
}
