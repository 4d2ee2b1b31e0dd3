/*
 * Builds a TravelParamsBundleFactory from the A/B test config and the Clock held in the Koin
 * scope.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.search.travelform.model.TravelParamsBundleFactory
import com.draviria.android.search.utils.Clock
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TravelParamsBundleFactoryProvider : Function2<Scope, DefinitionParameters, TravelParamsBundleFactory> {
    /**
     * Config comes before clock to match the constructor, and the definition parameters are not
     * read.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): TravelParamsBundleFactory =
        TravelParamsBundleFactory(scope.get<AbTestConfig>(), scope.get<Clock>())
}
