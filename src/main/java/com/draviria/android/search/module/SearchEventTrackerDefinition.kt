/*
 * Builds a SearchEventTracker from an event helper and a search event factory, both taken from the
 * scope by type.
 */
package com.draviria.android.search.module

import com.draviria.android.search.tracking.SearchEventTracker
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchEventTrackerDefinition :
    Function2<Scope, DefinitionParameters, SearchEventTracker> {

    /**
     * Neither constructor argument depends on parameters passed when requesting the tracker.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SearchEventTracker(
        eventHelper = scope.get(),
        searchEventFactory = scope.get()
    )
}
