/*
 * Builds a ParamsTravelResultsEventFactory from currencyHelper and searchCommonPropertiesStore.
 * TravelResultsEventTracker's definition requests these same types and also receives this factory
 * by type.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.tracking.ParamsTravelResultsEventFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val paramsTravelResultsEventFactoryDefinition: Scope.(ParametersHolder) -> ParamsTravelResultsEventFactory = {
    ParamsTravelResultsEventFactory(
        currencyHelper = get(),
        searchCommonPropertiesStore = get()
    )
}
