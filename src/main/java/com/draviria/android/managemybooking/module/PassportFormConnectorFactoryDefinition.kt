/*
 * Creates a new PassportFormConnector on every call. It needs no dependencies, and both the scope
 * and the parameters are ignored, so nothing passed in changes the result.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.connector.PassportFormConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PassportFormConnectorFactoryDefinition : (Scope, DefinitionParameters) ->
PassportFormConnector {
    override fun invoke(scope: Scope, params: DefinitionParameters): PassportFormConnector {
        return PassportFormConnector()
    }
}
