/*
 * Builds a CommonInputFactory for Koin; its constructor takes no arguments, so nothing else must
 * be registered in the scope to resolve it.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.network.factory.CommonInputFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CommonInputFactoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return CommonInputFactory()
    }
}
