/*
 * Supplies Koin with a FilterCategoryFactory built without dependencies.
 * FilterTagsEventFactoryDefinition fetches it from the scope, so the event factory can only be
 * created if this is registered.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import com.draviria.android.feature.search.filtertags.impl.tracking.FilterCategoryFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal data object FilterCategoryFactoryDefinition : Function2<Scope, ParametersHolder, FilterCategoryFactory> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): FilterCategoryFactory =
            FilterCategoryFactory()
}
