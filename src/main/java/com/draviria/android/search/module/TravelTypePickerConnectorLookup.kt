/*
 * Resolves a TravelTypePickerConnector through the scope instead of constructing one. Whatever
 * definition the scope holds for that type decides which instance is returned.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.TravelTypePickerConnector

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/***************************************
 * Lookup method for the TravelTypePickerConnector.
 */

internal object TravelTypePickerConnectorLookup : (Scope, DefinitionParameters) -> TravelTypePickerConnector {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): TravelTypePickerConnector {
        // The target type is inferred from the return type. The lookup throws if the scope has no
        // definition for it.
        return scope.get()
    }
}
