/*
 * Koin definition that serves SearchTagConnector by resolving it from the scope rather than
 * building it.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.SearchTagConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleDefinition136 : Function2<Scope, DefinitionParameters, SearchTagConnector> {
    override fun invoke(scope: Scope, it: DefinitionParameters): SearchTagConnector {
        // The lookup type comes from the declared return type, and `it` goes unused.
        return scope.get()
    }
}
