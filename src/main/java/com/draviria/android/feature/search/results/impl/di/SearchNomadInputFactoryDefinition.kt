/*
 * Builds a SearchNomadInputFactory on the same three input factories as the other search
 * definitions, each resolved from the Koin scope by type.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.network.factory.SearchNomadInputFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchNomadInputFactoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Any of the three lookups throws if its type has no registration in the scope.
        return SearchNomadInputFactory(
            cabinClassInputFactory = scope.get(),
            commonInputFactory = scope.get(),
            passengersInputFactory = scope.get()
        )
    }
}
