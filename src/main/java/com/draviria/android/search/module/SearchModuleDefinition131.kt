/*
 * Koin definition answering requests for PriceTagPickerConnector with whatever the scope resolves
 * for that type.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.PriceTagPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleDefinition131 : Function2<Scope, DefinitionParameters, PriceTagPickerConnector> {
    override fun invoke(scope: Scope, it: DefinitionParameters): PriceTagPickerConnector {
        // The definition parameters in `it` are unused, and get() takes its type from the return
        // declaration.
        return scope.get()
    }
}
