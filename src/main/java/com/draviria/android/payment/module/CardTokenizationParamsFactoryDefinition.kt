/*
 * Builds a CardTokenizationParamsFactory, handing it the LocalesHelper resolved from the scope
 * that runs this definition.
 */
package com.draviria.android.payment.module

import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.payment.model.network.CardTokenizationParamsFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines [CardTokenizationParamsFactory] to be injected instance provider.
 */
internal object CardTokenizationParamsFactoryDefinition : Function2<Scope, DefinitionParameters, CardTokenizationParamsFactory> {

    /**
     * scope.get throws if no LocalesHelper declaration is reachable from this scope, and the
     * definition parameters are not used.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        CardTokenizationParamsFactory(
            localesHelper = scope.get<LocalesHelper>()
        )
}
