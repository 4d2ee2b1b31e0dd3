/*
 * Builds a TravelItineraryFactory from an AbTestConfig, a FeatureConfig and a third dependency
 * whose type is inferred from the constructor.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.domain.factory.TravelItineraryFactory
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TravelItineraryFactoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return TravelItineraryFactory(
            scope.get<AbTestConfig>(),
            scope.get<FeatureConfig>(),
            scope.get()
        )
    }
}
