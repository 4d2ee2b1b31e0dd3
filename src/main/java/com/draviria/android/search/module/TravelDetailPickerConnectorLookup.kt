/*
 * Koin definition body returning the travel detail picker connector that the given scope resolves;
 * any definition parameters passed in are ignored.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.TravelDetailPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TravelDetailPickerConnectorLookup : (Scope, DefinitionParameters) -> TravelDetailPickerConnector {
    override fun invoke(scope: Scope, params: DefinitionParameters) = scope.get<TravelDetailPickerConnector>()
}
