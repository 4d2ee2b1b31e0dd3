/*
 * Returns the InstabookingConnector the calling scope already resolves, rather than building one.
 * Its lifetime therefore follows that other registration.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.connector.InstabookingConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object InstabookingConnectorGetter : (Scope, DefinitionParameters) -> InstabookingConnector {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): InstabookingConnector = scope.get()
}
