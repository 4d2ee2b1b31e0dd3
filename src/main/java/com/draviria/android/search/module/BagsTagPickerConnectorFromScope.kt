/*
 * Returns the BagsTagPickerConnector that the given Koin scope resolves instead of building one,
 * so callers share that scope's instance, and the parameters go unused.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.BagsTagPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BagsTagPickerConnectorFromScope : (Scope, DefinitionParameters) -> BagsTagPickerConnector {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BagsTagPickerConnector =
        scope.get<BagsTagPickerConnector>()
}
