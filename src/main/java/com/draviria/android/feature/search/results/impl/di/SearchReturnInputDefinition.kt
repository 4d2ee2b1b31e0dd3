/*
 * Provides a SearchReturnInputDefaultFactory wrapping the SearchReturnInputFactory resolved from
 * the Koin scope passed to invoke.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.network.factory.SearchReturnInputDefaultFactory
import com.draviria.android.feature.search.results.impl.network.factory.SearchReturnInputFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchReturnInputDefinition : Function2<Scope, ParametersHolder, SearchReturnInputDefaultFactory> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchReturnInputDefaultFactory {
        // The inner factory is fetched on each call, so a scope-bound binding yields the instance
        // belonging to the calling scope.
        return SearchReturnInputDefaultFactory(scope.get<SearchReturnInputFactory>())
    }
}
