/*
 * Builds an ItinerariesOptionsInputFactory, pulling its four collaborators from the Koin scope
 * each time the definition is invoked.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.network.factory.ItinerariesOptionsInputFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ItinerariesOptionsInputFactoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Each scope.get() resolves by its named parameter's declared type, so one missing
        // registration fails the whole construction.
        return ItinerariesOptionsInputFactory(
            attributionEngine = scope.get(),
            resolveUmbrellaLocaleUseCase = scope.get(),
            loginEngine = scope.get(),
            currencyHelper = scope.get()
        )
    }
}
