/*
 * Constructs a new InstabookingConnector, which needs no dependencies, on every invocation.
 * Whether that instance is shared depends on how this definition is registered.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.connector.InstabookingConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object InstabookingConnectorDefinition : (Scope, DefinitionParameters) -> InstabookingConnector {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): InstabookingConnector = InstabookingConnector()
}
