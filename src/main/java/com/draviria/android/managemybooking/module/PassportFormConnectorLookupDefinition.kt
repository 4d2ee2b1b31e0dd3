/*
 * Hands back the PassportFormConnector that the scope resolves and ignores the parameters. The
 * registration behind that lookup decides whether each result is new or shared.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.connector.PassportFormConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PassportFormConnectorLookupDefinition : (Scope, DefinitionParameters) ->
PassportFormConnector {
    override fun invoke(scope: Scope, params: DefinitionParameters): PassportFormConnector {
        return scope.get()
    }
}
