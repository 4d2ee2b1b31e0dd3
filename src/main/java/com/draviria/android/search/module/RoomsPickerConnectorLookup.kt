/*
 * Koin definition body that returns the rooms picker connector resolved from the given scope and
 * does not read its parameters.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.RoomsPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object RoomsPickerConnectorLookup : (Scope, DefinitionParameters) -> RoomsPickerConnector {
    override fun invoke(scope: Scope, params: DefinitionParameters) = scope.get<RoomsPickerConnector>()
}
