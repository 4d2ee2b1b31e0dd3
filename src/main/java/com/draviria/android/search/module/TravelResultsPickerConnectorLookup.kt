/*
 * Koin definition body returning the travel results picker connector available in the given scope;
 * whether it is shared depends on how that type is registered.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.TravelResultsPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TravelResultsPickerConnectorLookup : (Scope, DefinitionParameters) -> TravelResultsPickerConnector {
    override fun invoke(scope: Scope, params: DefinitionParameters) = scope.get<TravelResultsPickerConnector>()
}
