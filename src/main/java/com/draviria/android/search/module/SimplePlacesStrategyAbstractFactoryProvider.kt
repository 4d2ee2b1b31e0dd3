/*
 * Creates a SimplePlacesStrategyAbstractFactory for Koin, with no dependencies and no use of the
 * parameters.
 */
package com.draviria.android.search.module

import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacesStrategyAbstractFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SimplePlacesStrategyAbstractFactoryProvider : Function2<Scope, DefinitionParameters, SimplePlacesStrategyAbstractFactory> {

    /**
     * Because nothing is looked up, any Scope works here and a new factory is returned on every
     * call.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SimplePlacesStrategyAbstractFactory =
        SimplePlacesStrategyAbstractFactory()
}
