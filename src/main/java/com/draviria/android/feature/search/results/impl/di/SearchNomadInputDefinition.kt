/*
 * Creates a SearchNomadInputDefaultFactory wrapped around the SearchNomadInputFactory that the
 * supplied Koin scope resolves, following the same pattern as the other input definitions in this
 * package.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.network.factory.SearchNomadInputDefaultFactory
import com.draviria.android.feature.search.results.impl.network.factory.SearchNomadInputFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchNomadInputDefinition : Function2<Scope, ParametersHolder, SearchNomadInputDefaultFactory> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchNomadInputDefaultFactory {
        // Construction happens on every invoke, and resolution throws if the scope has no
        // SearchNomadInputFactory.
        return SearchNomadInputDefaultFactory(scope.get<SearchNomadInputFactory>())
    }
}
