/*
 * Koin definition returning the SearchTagConnector the scope resolves, and ignoring any parameters
 * passed in.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.SearchTagConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleDefinition137 : Function2<Scope, DefinitionParameters, SearchTagConnector> {
    override fun invoke(scope: Scope, it: DefinitionParameters): SearchTagConnector {
        // get() is typed by inference from the return declaration, so that declaration decides
        // what is fetched.
        return scope.get()
    }
}
