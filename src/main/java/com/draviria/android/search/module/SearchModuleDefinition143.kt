/*
 * Koin definition answering for TransportTagPickerConnector with whatever the scope resolves for
 * that type.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.TransportTagPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleDefinition143 : Function2<Scope, DefinitionParameters, TransportTagPickerConnector> {
    override fun invoke(scope: Scope, it: DefinitionParameters): TransportTagPickerConnector {
        // get() takes TransportTagPickerConnector from the return type, and `it` is ignored.
        return scope.get()
    }
}
