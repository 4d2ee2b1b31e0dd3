/*
 * Koin definition that supplies SortTagPickerConnector by asking the scope for it instead of
 * constructing one.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.SortTagPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleDefinition139 : Function2<Scope, DefinitionParameters, SortTagPickerConnector> {
    override fun invoke(scope: Scope, it: DefinitionParameters): SortTagPickerConnector {
        // The type argument of get() is inferred from the return type, and the parameters are
        // unused.
        return scope.get()
    }
}
