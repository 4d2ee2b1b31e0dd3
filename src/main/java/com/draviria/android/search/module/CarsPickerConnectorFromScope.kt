/*
 * Delegates to the given Koin scope for the CarsPickerConnector instead of creating one, so
 * consumers receive whatever that scope's own definition produced.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.CarsPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CarsPickerConnectorFromScope : (Scope, DefinitionParameters) -> CarsPickerConnector {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CarsPickerConnector =
        scope.get<CarsPickerConnector>()
}
