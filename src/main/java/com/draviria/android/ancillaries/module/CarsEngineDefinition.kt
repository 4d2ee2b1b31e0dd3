/*
 * Builds a CarsEngine from the currency and locale helpers held in the scope. The call parameters
 * are not read.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.search.cars.engine.CarsEngine
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CarsEngineDefinition : (Scope, DefinitionParameters) -> CarsEngine {
    /**
     * A new engine is returned on every invocation.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters) = CarsEngine(
        scope.get<ICurrencyHelper>(),
        scope.get<LocalesHelper>()
    )
}
