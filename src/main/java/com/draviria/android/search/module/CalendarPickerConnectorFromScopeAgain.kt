/*
 * Fetches the CalendarPickerConnector from the given Koin scope, matching
 * CalendarPickerConnectorFromScope, and Koin's get throws if that scope has no definition for the
 * type.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.CalendarPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CalendarPickerConnectorFromScopeAgain :
    (Scope, DefinitionParameters) -> CalendarPickerConnector {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CalendarPickerConnector =
        scope.get<CalendarPickerConnector>()
}
