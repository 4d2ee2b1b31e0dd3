/*
 * Provides a PassengersInputDefaultFactory that wraps the PassengersInputFactory resolved from the
 * Koin scope at the moment the definition is invoked.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.network.factory.PassengersInputDefaultFactory
import com.draviria.android.feature.search.results.impl.network.factory.PassengersInputFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PassengersInputDefinition : Function2<Scope, ParametersHolder, PassengersInputDefaultFactory> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PassengersInputDefaultFactory {
        // A missing PassengersInputFactory binding makes this call throw instead of returning a
        // factory.
        return PassengersInputDefaultFactory(scope.get<PassengersInputFactory>())
    }
}
