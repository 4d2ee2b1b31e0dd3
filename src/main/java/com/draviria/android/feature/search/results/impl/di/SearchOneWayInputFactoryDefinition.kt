/*
 * Builds a SearchOneWayInputFactory from the cabin class, common and passengers input factories
 * that the sibling definitions here construct.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.network.factory.SearchOneWayInputFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchOneWayInputFactoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Each named argument is resolved by type, and a missing registration aborts the build.
        return SearchOneWayInputFactory(
            cabinClassInputFactory = scope.get(),
            commonInputFactory = scope.get(),
            passengersInputFactory = scope.get()
        )
    }
}
