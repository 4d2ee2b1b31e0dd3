/*
 * Supplies Koin with a SearchTagFactory created without dependencies. SearchTagFactoryBinding
 * exposes it under ISearchTagFactory.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import com.draviria.android.feature.search.filtertags.impl.domain.SearchTagFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal data object SearchTagFactoryDefinition : Function2<Scope, ParametersHolder, SearchTagFactory> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchTagFactory =
            SearchTagFactory()
}
