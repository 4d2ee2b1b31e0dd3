/*
 * Koin definition that constructs a SearchSessionIdStore with no dependencies and ignores any
 * injection parameters.
 */
package com.draviria.android.search.module

import com.draviria.android.search.tracking.SearchSessionIdStore
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchSessionIdStoreDefinition : Function2<Scope, DefinitionParameters, SearchSessionIdStore> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = SearchSessionIdStore()
}
