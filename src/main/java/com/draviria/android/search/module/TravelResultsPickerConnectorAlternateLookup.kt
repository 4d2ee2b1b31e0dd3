/*
 * Resolves the travel results picker connector from the Koin scope passed in and returns it
 * without change; the definition parameters are not read.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.TravelResultsPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TravelResultsPickerConnectorAlternateLookup : (Scope, DefinitionParameters) -> TravelResultsPickerConnector {
    override fun invoke(scope: Scope, params: DefinitionParameters) = scope.get<TravelResultsPickerConnector>()
}
