/*
 * Constructs a fresh travel detail picker connector on every call, passing it the picker helper
 * resolved from the Koin scope; definition parameters go unused.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.search.connector.TravelDetailPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TravelDetailPickerConnectorFactory : (Scope, DefinitionParameters) -> TravelDetailPickerConnector {
    override fun invoke(scope: Scope, params: DefinitionParameters) = TravelDetailPickerConnector(
        scope.get<PickerHelper>()
    )
}
