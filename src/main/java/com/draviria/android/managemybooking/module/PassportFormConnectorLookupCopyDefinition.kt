/*
 * Returns the PassportFormConnector that the scope resolves, with the type inferred from the
 * return type. Whether callers share one instance depends on how that type is registered.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.connector.PassportFormConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PassportFormConnectorLookupCopyDefinition : (Scope, DefinitionParameters) ->
PassportFormConnector {
    override fun invoke(scope: Scope, params: DefinitionParameters): PassportFormConnector {
        return scope.get()
    }
}
