/*
 * Koin definition that hands out the RoomsPickerConnector the scope resolves, without creating one
 * itself.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.RoomsPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleDefinition133 : Function2<Scope, DefinitionParameters, RoomsPickerConnector> {
    override fun invoke(scope: Scope, it: DefinitionParameters): RoomsPickerConnector {
        // get() infers RoomsPickerConnector from the return type, and the parameters are not read.
        return scope.get()
    }
}
