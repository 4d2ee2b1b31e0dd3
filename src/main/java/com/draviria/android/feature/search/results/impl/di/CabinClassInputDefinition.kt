/*
 * Builds a CabinClassInputDefaultFactory around the CabinClassInputFactory resolved from the given
 * Koin scope, in the Scope-plus-parameters shape Koin uses for definitions.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.network.factory.CabinClassInputDefaultFactory
import com.draviria.android.feature.search.results.impl.network.factory.CabinClassInputFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CabinClassInputDefinition : Function2<Scope, ParametersHolder, CabinClassInputDefaultFactory> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CabinClassInputDefaultFactory {
        // Each invoke constructs a new wrapper, and resolution throws if the scope cannot supply a
        // CabinClassInputFactory.
        return CabinClassInputDefaultFactory(scope.get<CabinClassInputFactory>())
    }
}
