/*
 * Builds the filter tags event tracker for Koin from an EventSender and the
 * FilterTagsEventFactory, both resolved from the requesting scope.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import com.draviria.android.feature.search.filtertags.impl.tracking.FilterTagsEventFactory
import com.draviria.android.feature.search.filtertags.impl.tracking.FilterTagsEventTracker
import com.draviria.android.feature.tracking.sender.EventSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal data object FilterTagsEventTrackerDefinition : Function2<Scope, ParametersHolder, FilterTagsEventTracker> {

    /**
     * Resolving this also pulls in FilterTagsEventFactory, which in turn resolves
     * FilterCategoryFactory and ISearchCommonPropertiesStore, so all of them must be registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FilterTagsEventTracker =
            FilterTagsEventTracker(
                scope.get<EventSender>(),
                scope.get<FilterTagsEventFactory>(),
            )
}
