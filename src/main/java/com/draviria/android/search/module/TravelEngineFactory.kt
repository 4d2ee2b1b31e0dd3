/*
 * Creates a TravelEngine whose only dependency is the locales helper resolved from the scope.
 * Definition parameters are ignored.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.search.travelform.engine.TravelEngine

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/***************************************
 * Factory method for the TravelEngine.
 */

internal object TravelEngineFactory : (Scope, DefinitionParameters) -> TravelEngine {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): TravelEngine {
        return TravelEngine(scope.get<LocalesHelper>())
    }
}
