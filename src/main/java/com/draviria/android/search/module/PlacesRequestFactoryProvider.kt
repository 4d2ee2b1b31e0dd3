/*
 * Builds a PlacesRequestFactory for Koin, handing it the LocalesHelper resolved from the scope.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.search.network.request.PlacesRequestFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PlacesRequestFactoryProvider : Function2<Scope, DefinitionParameters, PlacesRequestFactory> {
    /**
     * The parameters are ignored, and LocalesHelper must be resolvable when invoke runs.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): PlacesRequestFactory =
        PlacesRequestFactory(scope.get<LocalesHelper>())
}
