/*
 * Constructs a fresh CarsPickerConnector on each invocation, as a Koin definition function that
 * leaves the scope and the parameters untouched.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.CarsPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CarsPickerConnectorFactory : (Scope, DefinitionParameters) -> CarsPickerConnector {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CarsPickerConnector =
        CarsPickerConnector()
}
