/*
 * Supplies Koin with a RestrictionsFactory that depends only on the A/B test config from the
 * scope.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.search.travelresults.restrictions.model.RestrictionsFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object RestrictionsFactoryProvider : Function2<Scope, DefinitionParameters, RestrictionsFactory> {

    /**
     * TravelItineraryFactoryProvider resolves a RestrictionsFactory from the scope, and this
     * definition is one way to provide it.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): RestrictionsFactory =
        RestrictionsFactory(scope.get<AbTestConfig>())
}
