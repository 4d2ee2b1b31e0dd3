/*
 * Koin definition returning whatever RoomsPickerConnector the scope resolves for that type; the
 * parameters are ignored.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.RoomsPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleDefinition134 : Function2<Scope, DefinitionParameters, RoomsPickerConnector> {
    override fun invoke(scope: Scope, it: DefinitionParameters): RoomsPickerConnector {
        // The return type drives the inferred lookup, so changing it changes which definition is
        // fetched.
        return scope.get()
    }
}
