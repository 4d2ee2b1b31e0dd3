/*
 * Creates a NoResultsEventTracker from an eventSender and a factory, both resolved by type from
 * the scope, so each type needs its own registered definition.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.noresults.NoResultsEventTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val noResultsEventTrackerDefinition: Scope.(ParametersHolder) -> NoResultsEventTracker = {
    NoResultsEventTracker(
        eventSender = get(),
        factory = get()
    )
}
