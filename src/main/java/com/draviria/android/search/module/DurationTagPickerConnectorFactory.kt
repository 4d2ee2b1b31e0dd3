/*
 * Builds a new DurationTagPickerConnector whenever it is invoked, as a Koin definition function
 * that ignores both the scope argument and the definition parameters.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.DurationTagPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object DurationTagPickerConnectorFactory : (Scope, DefinitionParameters) -> DurationTagPickerConnector {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DurationTagPickerConnector =
        DurationTagPickerConnector()
}
