/*
 * Koin definition that constructs a SortTagPickerConnector directly, because it needs no injected
 * dependencies.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.SortTagPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleDefinition138 : Function2<Scope, DefinitionParameters, SortTagPickerConnector> {
    override fun invoke(scope: Scope, it: DefinitionParameters): SortTagPickerConnector {
        // Each invocation yields a newly constructed connector, and the parameters in `it` are
        // ignored.
        return SortTagPickerConnector()
    }
}
