/*
 * Builds a brand-new BagsTagPickerConnector on every call, as a Koin definition function that
 * reads neither the scope nor the definition parameters.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.BagsTagPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BagsTagPickerConnectorFactory : (Scope, DefinitionParameters) -> BagsTagPickerConnector {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BagsTagPickerConnector =
        BagsTagPickerConnector()
}
