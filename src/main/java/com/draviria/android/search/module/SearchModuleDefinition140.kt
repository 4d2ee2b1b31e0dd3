/*
 * Koin definition returning the SortTagPickerConnector the scope resolves, without building a new
 * one.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.SortTagPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleDefinition140 : Function2<Scope, DefinitionParameters, SortTagPickerConnector> {
    override fun invoke(scope: Scope, it: DefinitionParameters): SortTagPickerConnector {
        // get() infers its type from the return declaration, and `it` is not read.
        return scope.get()
    }
}
