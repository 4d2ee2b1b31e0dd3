/*
 * Builds a UserDataEngine. The dispatchers, the account and login engines and three factories are
 * found by type, and the GraphQL service through the same qualifier made from its class, the
 * timeout name and a label.
 */
package com.draviria.android.search.module

import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.search.network.GraphQLUmbrellaV2Service
import com.draviria.android.search.placepicker.engine.UserDataEngine
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object UserDataEngineDefinition : Function2<Scope, DefinitionParameters, UserDataEngine> {

    /**
     * Arguments are resolved in the listed order, each from this scope. The first one without a
     * matching definition throws and stops construction, and parameters passed when requesting the
     * engine are never read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = UserDataEngine(
        dispatchers = scope.get(),
        accountEngine = scope.get(),
        loginEngine = scope.get(),
        placePickerItemFactory = scope.get(),
        placesRequestFactory = scope.get(),
        graphQLErrorFactory = scope.get(),
        // Service instance registered under the extra-long timeout qualifier
        graphQLUmbrellaV2Service = scope.get(
            LabeledNamedTypeQualifier(GraphQLUmbrellaV2Service::class, Timeout.EXTRA_LONG.name, Label(""))
        )
    )
}
