/*
 * Builds a NomadExampleTripsRequestFactory for Koin from a CommonInputFactory and a
 * ResolveUmbrellaLocaleUseCase, both fetched from the scope passed to invoke.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.network.factory.CommonInputFactory
import com.draviria.android.feature.search.results.impl.network.factory.NomadExampleTripsRequestFactory
import com.draviria.android.shared.network.domain.ResolveUmbrellaLocaleUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NomadExampleTripsRequestFactoryDefinition : Function2<Scope, ParametersHolder, Any> {

    /**
     * Both collaborators must already be defined in the scope, or the Koin lookup throws before
     * the factory exists.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = NomadExampleTripsRequestFactory(
        commonInputFactory = scope.get<CommonInputFactory>(),
        resolveUmbrellaLocaleUseCase = scope.get<ResolveUmbrellaLocaleUseCase>(),
    )
}
