/*
 * Hands back the DestinationPickerConnector the scope already resolves rather than creating one,
 * so it can be obtained here without knowing how it was built.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.connector.DestinationPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object DestinationPickerConnectorLookupDefinition : Function2<Scope, DefinitionParameters, DestinationPickerConnector> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): DestinationPickerConnector = scope.get<DestinationPickerConnector>()
}
