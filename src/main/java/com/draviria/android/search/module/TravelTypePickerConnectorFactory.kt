/*
 * Constructs a new TravelTypePickerConnector with no dependencies and no use of the scope or
 * parameters. Each invocation returns a separate instance.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.TravelTypePickerConnector

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/***************************************
 * Factory method for the TravelTypePickerConnector.
 */

internal object TravelTypePickerConnectorFactory : (Scope, DefinitionParameters) -> TravelTypePickerConnector {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): TravelTypePickerConnector {
        return TravelTypePickerConnector()
    }
}
