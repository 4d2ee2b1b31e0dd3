/*
 * Builds an UmbrellaPlaceSuggestionEngine from eight dependencies. Seven are found by type alone,
 * among them the recent-places and user-data engines, and the GraphQL service is found through a
 * timeout-named qualifier.
 */
package com.draviria.android.search.module

import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.search.network.GraphQLUmbrellaV2Service
import com.draviria.android.search.placepicker.engine.UmbrellaPlaceSuggestionEngine
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object UmbrellaPlaceSuggestionEngineDefinition :
    Function2<Scope, DefinitionParameters, UmbrellaPlaceSuggestionEngine> {

    /**
     * All arguments are resolved right away inside this call. If any of the eight has no
     * definition, building the engine fails here rather than later.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = UmbrellaPlaceSuggestionEngine(
        dispatchers = scope.get(),
        initEngine = scope.get(),
        recentPlacesEngine = scope.get(),
        userDataEngine = scope.get(),
        placePickerItemFactory = scope.get(),
        placesRequestFactory = scope.get(),
        graphQLErrorFactory = scope.get(),
        // Service instance registered under the extra-long timeout qualifier
        graphQLUmbrellaV2Service = scope.get(
            LabeledNamedTypeQualifier(GraphQLUmbrellaV2Service::class, Timeout.EXTRA_LONG.name, Label(""))
        )
    )
}
