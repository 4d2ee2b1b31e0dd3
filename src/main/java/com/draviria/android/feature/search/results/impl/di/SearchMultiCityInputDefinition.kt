/*
 * Koin definition that produces a SearchMultiCityInputDefaultFactory by handing it the
 * SearchMultiCityInputFactory resolved from the caller's scope.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.network.factory.SearchMultiCityInputDefaultFactory
import com.draviria.android.feature.search.results.impl.network.factory.SearchMultiCityInputFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchMultiCityInputDefinition : Function2<Scope, ParametersHolder, SearchMultiCityInputDefaultFactory> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchMultiCityInputDefaultFactory {
        // The factory is looked up by type alone, with no qualifier, so the default
        // SearchMultiCityInputFactory binding is the one wrapped.
        return SearchMultiCityInputDefaultFactory(scope.get<SearchMultiCityInputFactory>())
    }
}
