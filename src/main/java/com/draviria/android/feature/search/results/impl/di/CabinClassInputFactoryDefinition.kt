/*
 * Builds a CabinClassInputFactory for Koin without any scope lookups, in the same
 * scope-plus-parameters shape as a Koin definition lambda.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.network.factory.CabinClassInputFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CabinClassInputFactoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return CabinClassInputFactory()
    }
}
