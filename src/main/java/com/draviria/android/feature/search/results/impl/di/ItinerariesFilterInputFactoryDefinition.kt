/*
 * Builds an ItinerariesFilterInputFactory whose featureConfig is resolved from the Koin scope on
 * each invoke.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.network.factory.ItinerariesFilterInputFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ItinerariesFilterInputFactoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // scope.get() infers the type from the featureConfig parameter and throws if nothing of
        // that type is registered.
        return ItinerariesFilterInputFactory(
            featureConfig = scope.get()
        )
    }
}
