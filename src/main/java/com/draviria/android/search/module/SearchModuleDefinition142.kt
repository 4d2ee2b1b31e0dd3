/*
 * Koin definition that supplies TransportTagPickerConnector by resolving it from the scope rather
 * than constructing it.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.TransportTagPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleDefinition142 : Function2<Scope, DefinitionParameters, TransportTagPickerConnector> {
    override fun invoke(scope: Scope, it: DefinitionParameters): TransportTagPickerConnector {
        // The lookup type is inferred from the declared return type, and the parameters are
        // unused.
        return scope.get()
    }
}
