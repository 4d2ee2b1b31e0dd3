/*
 * Assembles a TravelResultsEventTracker from eight scope lookups, including
 * paramsTravelResultsEventFactory, which is the type built by
 * paramsTravelResultsEventFactoryDefinition. Every dependency type must be resolvable when this
 * lambda runs.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.tracking.TravelResultsEventTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val travelResultsEventTrackerDefinition: Scope.(ParametersHolder) -> TravelResultsEventTracker = {
    TravelResultsEventTracker(
        appScope = get(),
        bannerEventFactory = get(),
        eventSender = get(),
        paramsTravelResultsEventFactory = get(),
        partnerEngine = get(),
        currencyHelper = get(),
        searchCommonPropertiesStore = get(),
        tagTrackingDataHolderFactory = get()
    )
}
