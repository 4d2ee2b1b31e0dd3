/*
 * Constructs a new travel results picker connector whenever invoked, giving it the picker helper
 * resolved from the Koin scope and ignoring definition parameters.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.search.connector.TravelResultsPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TravelResultsPickerConnectorFactory : (Scope, DefinitionParameters) -> TravelResultsPickerConnector {
    override fun invoke(scope: Scope, params: DefinitionParameters) = TravelResultsPickerConnector(
        scope.get<PickerHelper>()
    )
}
