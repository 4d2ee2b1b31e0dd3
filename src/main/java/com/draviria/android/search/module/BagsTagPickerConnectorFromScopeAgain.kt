/*
 * Resolves the BagsTagPickerConnector from the given Koin scope in the same way as
 * BagsTagPickerConnectorFromScope, so no connector is built here, and the definition parameters
 * are ignored.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.BagsTagPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BagsTagPickerConnectorFromScopeAgain :
    (Scope, DefinitionParameters) -> BagsTagPickerConnector {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BagsTagPickerConnector =
        scope.get<BagsTagPickerConnector>()
}
