/*
 * Builds a SearchMultiCityInputFactory from the cabin class, common and passengers input
 * factories, the types constructed by the sibling definitions in this package.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.network.factory.SearchMultiCityInputFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchMultiCityInputFactoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Construction fails if any of the three factories is not registered in the scope.
        return SearchMultiCityInputFactory(
            cabinClassInputFactory = scope.get(),
            commonInputFactory = scope.get(),
            passengersInputFactory = scope.get()
        )
    }
}
