/*
 * Koin definition that creates a TransportTagPickerConnector with its no-argument constructor; no
 * scope lookups are involved.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.TransportTagPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleDefinition141 : Function2<Scope, DefinitionParameters, TransportTagPickerConnector> {
    override fun invoke(scope: Scope, it: DefinitionParameters): TransportTagPickerConnector {
        // A fresh connector is built on every invocation, and any definition parameters are
        // ignored.
        return TransportTagPickerConnector()
    }
}
