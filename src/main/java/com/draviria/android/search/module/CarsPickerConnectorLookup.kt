/*
 * Koin definition body that returns the cars picker connector resolved from the given scope,
 * ignoring any parameters passed in.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.CarsPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CarsPickerConnectorLookup : (Scope, DefinitionParameters) -> CarsPickerConnector {
    override fun invoke(scope: Scope, params: DefinitionParameters) = scope.get<CarsPickerConnector>()
}
