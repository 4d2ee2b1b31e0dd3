/*
 * Builds an UmbrellaCalendarPriceEngine for the container. The dispatchers, clock and both
 * factories are found by type alone, while the GraphQL service is looked up with a composite
 * qualifier.
 */
package com.draviria.android.search.module

import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.search.calendar.engine.UmbrellaCalendarPriceEngine
import com.draviria.android.search.network.GraphQLUmbrellaV2Service
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object UmbrellaCalendarPriceEngineDefinition : Function2<Scope, DefinitionParameters, UmbrellaCalendarPriceEngine> {

    /**
     * The service qualifier joins the class, Timeout.EXTRA_LONG.name and a Label. The lookup
     * succeeds only if a GraphQLUmbrellaV2Service is registered under a matching qualifier, so
     * renaming the enum constant would change what is looked up.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = UmbrellaCalendarPriceEngine(
        dispatchers = scope.get(),
        clock = scope.get(),
        pricesCalendarRequestFactory = scope.get(),
        graphQLErrorFactory = scope.get(),
        // Service instance registered under the extra-long timeout qualifier
        graphQLUmbrellaV2Service = scope.get(
            LabeledNamedTypeQualifier(GraphQLUmbrellaV2Service::class, Timeout.EXTRA_LONG.name, Label(""))
        )
    )
}
