/*
 * Answers a request for DestinationPickerConnector by asking the same scope for that type again,
 * so the result is whatever registration of the connector the scope resolves.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.connector.DestinationPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object DestinationPickerConnectorDefinition : Function2<Scope, DefinitionParameters, DestinationPickerConnector> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): DestinationPickerConnector = scope.get<DestinationPickerConnector>()
}
