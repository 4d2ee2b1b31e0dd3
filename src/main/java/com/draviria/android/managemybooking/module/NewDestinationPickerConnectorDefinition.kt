/*
 * Creates a new DestinationPickerConnector directly with no arguments, unlike the lookup
 * definitions that fetch the connector from the scope; this is where an instance is actually
 * constructed.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.connector.DestinationPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object NewDestinationPickerConnectorDefinition : Function2<Scope, DefinitionParameters, DestinationPickerConnector> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): DestinationPickerConnector = DestinationPickerConnector()
}
