/*
 * Resolves the travel detail picker connector from the Koin scope it is invoked with and returns
 * it as is; parameters are ignored.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.TravelDetailPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TravelDetailPickerConnectorAlternateLookup : (Scope, DefinitionParameters) -> TravelDetailPickerConnector {
    override fun invoke(scope: Scope, params: DefinitionParameters) = scope.get<TravelDetailPickerConnector>()
}
