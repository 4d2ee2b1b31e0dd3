/*
 * Builds a PassengersInputFactory for Koin; its constructor takes nothing, so resolving it needs
 * no other registration.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.network.factory.PassengersInputFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PassengersInputFactoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return PassengersInputFactory()
    }
}
