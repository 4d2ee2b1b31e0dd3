/*
 * Asks the scope for an InstabookingConnector rather than constructing one. Resolution fails if no
 * definition for that type is visible from the scope.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.connector.InstabookingConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object InstabookingConnectorLookup : (Scope, DefinitionParameters) -> InstabookingConnector {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): InstabookingConnector = scope.get()
}
