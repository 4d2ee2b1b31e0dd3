/*
 * Builds a CommonInputDefaultFactory by wrapping the CommonInputFactory that the Koin scope
 * resolves when this definition is invoked.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.network.factory.CommonInputDefaultFactory
import com.draviria.android.feature.search.results.impl.network.factory.CommonInputFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CommonInputDefinition : Function2<Scope, ParametersHolder, CommonInputDefaultFactory> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CommonInputDefaultFactory {
        // The wrapped factory is looked up by type with no qualifier, so the scope's default
        // CommonInputFactory binding is used.
        return CommonInputDefaultFactory(scope.get<CommonInputFactory>())
    }
}
