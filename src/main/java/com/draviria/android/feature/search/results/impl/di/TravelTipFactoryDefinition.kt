/*
 * Builds a TravelTipFactory for Koin without scope lookups, constructing a new instance on every
 * invoke.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.domain.factory.TravelTipFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TravelTipFactoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return TravelTipFactory()
    }
}
