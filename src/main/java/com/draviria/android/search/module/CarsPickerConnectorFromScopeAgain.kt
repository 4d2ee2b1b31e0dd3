/*
 * Resolves the CarsPickerConnector through the given Koin scope, just as
 * CarsPickerConnectorFromScope does, and never reads the definition parameters it is handed.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.CarsPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CarsPickerConnectorFromScopeAgain :
    (Scope, DefinitionParameters) -> CarsPickerConnector {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CarsPickerConnector =
        scope.get<CarsPickerConnector>()
}
