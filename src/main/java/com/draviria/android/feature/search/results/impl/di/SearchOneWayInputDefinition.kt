/*
 * Builds a SearchOneWayInputDefaultFactory by resolving SearchOneWayInputFactory from the Koin
 * scope and passing it to the constructor.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.network.factory.SearchOneWayInputDefaultFactory
import com.draviria.android.feature.search.results.impl.network.factory.SearchOneWayInputFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchOneWayInputDefinition : Function2<Scope, ParametersHolder, SearchOneWayInputDefaultFactory> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchOneWayInputDefaultFactory {
        // Lookup uses the scope given to invoke, so it sees that scope's own bindings and those of
        // any scopes linked to it.
        return SearchOneWayInputDefaultFactory(scope.get<SearchOneWayInputFactory>())
    }
}
