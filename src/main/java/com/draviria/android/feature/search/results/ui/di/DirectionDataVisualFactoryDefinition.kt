/*
 * Builds a DirectionDataVisualFactory for Koin. Its abTestConfig and resources are resolved by
 * type from the calling scope each time the lambda runs.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.visual.factory.DirectionDataVisualFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val directionDataVisualFactoryDefinition: Scope.(ParametersHolder) -> DirectionDataVisualFactory = {
    DirectionDataVisualFactory(
        abTestConfig = get(),
        resources = get()
    )
}
