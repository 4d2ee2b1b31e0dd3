/*
 * Koin definition that supplies a PriceTagPickerConnector by resolving it from the scope instead
 * of constructing one.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.PriceTagPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleDefinition130 : Function2<Scope, DefinitionParameters, PriceTagPickerConnector> {
    override fun invoke(scope: Scope, it: DefinitionParameters): PriceTagPickerConnector {
        // The type looked up is inferred from the declared return type, and `it` is ignored.
        return scope.get()
    }
}
