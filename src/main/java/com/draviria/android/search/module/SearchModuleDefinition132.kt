/*
 * Koin definition that builds a RoomsPickerConnector directly, because the connector takes no
 * injected collaborators.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.RoomsPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleDefinition132 : Function2<Scope, DefinitionParameters, RoomsPickerConnector> {
    override fun invoke(scope: Scope, it: DefinitionParameters): RoomsPickerConnector {
        // A new connector is constructed each time Koin invokes this definition, and any
        // parameters in `it` are ignored.
        return RoomsPickerConnector()
    }
}
