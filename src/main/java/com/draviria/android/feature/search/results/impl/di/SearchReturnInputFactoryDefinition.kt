/*
 * Builds a SearchReturnInputFactory from the shared cabin class, common and passengers input
 * factories, fetched from the Koin scope by type.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.network.factory.SearchReturnInputFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchReturnInputFactoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // If any of the three types is not registered, scope.get() throws and no instance is made.
        return SearchReturnInputFactory(
            cabinClassInputFactory = scope.get(),
            commonInputFactory = scope.get(),
            passengersInputFactory = scope.get()
        )
    }
}
