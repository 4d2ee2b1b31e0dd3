/*
 * Assembles a FeaturePlaceSearchEngine from the feature configuration, the umbrella place search
 * engine and the places-cache search engine, all resolved from the scope. Definition parameters
 * are not used.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.search.placepicker.engine.FeaturePlaceSearchEngine
import com.draviria.android.search.placepicker.engine.PlacesCacheSearchEngine
import com.draviria.android.search.placepicker.engine.UmbrellaPlaceSearchEngine

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/***************************************
 * Factory method for the FeaturePlaceSearchEngine.
 */

internal object FeaturePlaceSearchEngineFactory : (Scope, DefinitionParameters) -> FeaturePlaceSearchEngine {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FeaturePlaceSearchEngine {
        // The constructor takes these arguments by position, so reordering them here must follow
        // the constructor. A missing definition makes the scope lookup throw.
        return FeaturePlaceSearchEngine(
            scope.get<FeatureConfig>(),
            scope.get<UmbrellaPlaceSearchEngine>(),
            scope.get<PlacesCacheSearchEngine>()
        )
    }
}
