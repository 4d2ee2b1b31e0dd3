/*
 * Builds an UmbrellaPlaceSearchEngine. The dispatchers, the init engine and three factories are
 * found by type, and the GraphQL service through a qualifier made from its class, the timeout name
 * and a label.
 */
package com.draviria.android.search.module

import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.search.network.GraphQLUmbrellaV2Service
import com.draviria.android.search.placepicker.engine.UmbrellaPlaceSearchEngine
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object UmbrellaPlaceSearchEngineDefinition : Function2<Scope, DefinitionParameters, UmbrellaPlaceSearchEngine> {

    /**
     * Because the service lookup is qualified, a GraphQLUmbrellaV2Service registered without a
     * qualifier would not satisfy it. Parameters passed when requesting the engine are never used.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = UmbrellaPlaceSearchEngine(
        dispatchers = scope.get(),
        initEngine = scope.get(),
        placePickerItemFactory = scope.get(),
        placesRequestFactory = scope.get(),
        graphQLErrorFactory = scope.get(),
        // Service instance registered under the extra-long timeout qualifier
        graphQLUmbrellaV2Service = scope.get(
            LabeledNamedTypeQualifier(GraphQLUmbrellaV2Service::class, Timeout.EXTRA_LONG.name, Label(""))
        )
    )
}
