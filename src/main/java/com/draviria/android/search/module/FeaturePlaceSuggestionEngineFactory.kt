/*
 * Assembles a FeaturePlaceSuggestionEngine from four dependencies resolved in the scope: the
 * feature configuration, the umbrella and places-cache suggestion engines, and the recent places
 * engine. Definition parameters are ignored, so callers need not pass any.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.search.placepicker.engine.FeaturePlaceSuggestionEngine
import com.draviria.android.search.placepicker.engine.PlacesCacheSuggestionEngine
import com.draviria.android.search.placepicker.engine.RecentPlacesEngine
import com.draviria.android.search.placepicker.engine.UmbrellaPlaceSuggestionEngine

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/***************************************
 * Factory method for the FeaturePlaceSuggestionEngine.
 */

internal object FeaturePlaceSuggestionEngineFactory : (Scope, DefinitionParameters) -> FeaturePlaceSuggestionEngine {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FeaturePlaceSuggestionEngine {
        // The arguments are positional and must keep the constructor's order. Every dependency is
        // resolved when this runs, and an unresolvable type throws from get.
        return FeaturePlaceSuggestionEngine(
            scope.get<FeatureConfig>(),
            scope.get<UmbrellaPlaceSuggestionEngine>(),
            scope.get<PlacesCacheSuggestionEngine>(),
            scope.get<RecentPlacesEngine>()
        )
    }
}
