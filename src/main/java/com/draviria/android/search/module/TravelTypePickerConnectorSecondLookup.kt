/*
 * Resolves a TravelTypePickerConnector from the scope, exactly like
 * TravelTypePickerConnectorLookup. Which instance is returned depends entirely on the scope's
 * definition for that type.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.TravelTypePickerConnector

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/***************************************
 * Same as TravelTypePickerConnectorLookup.
 */

internal object TravelTypePickerConnectorSecondLookup : (Scope, DefinitionParameters) -> TravelTypePickerConnector {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): TravelTypePickerConnector {
        // The type argument is inferred from the declared return type. An absent definition makes
        // get throw.
        return scope.get()
    }
}
