/*
 * Builds the filter tags event factory for Koin from FilterCategoryFactory and
 * ISearchCommonPropertiesStore, both taken from the requesting scope.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import com.draviria.android.feature.search.filtertags.impl.tracking.FilterCategoryFactory
import com.draviria.android.feature.search.filtertags.impl.tracking.FilterTagsEventFactory
import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal data object FilterTagsEventFactoryDefinition : Function2<Scope, ParametersHolder, FilterTagsEventFactory> {

    /**
     * FilterCategoryFactory comes from FilterCategoryFactoryDefinition, so that definition must be
     * in a module visible to this scope. The store is resolved by its interface type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FilterTagsEventFactory =
            FilterTagsEventFactory(
                scope.get<FilterCategoryFactory>(),
                scope.get<ISearchCommonPropertiesStore>(),
            )
}
