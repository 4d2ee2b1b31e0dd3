/*
 * Koin definition that creates a SearchTagConnector through its no-argument constructor.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.SearchTagConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleDefinition135 : Function2<Scope, DefinitionParameters, SearchTagConnector> {
    override fun invoke(scope: Scope, it: DefinitionParameters): SearchTagConnector {
        // It uses no scope lookups or definition parameters, so a fresh connector comes from every
        // invocation.
        return SearchTagConnector()
    }
}
