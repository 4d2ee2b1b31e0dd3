/*
 * Fetches a TravelResultsVisualFactory from Koin's root scope on each invoke with the stored
 * qualifier and parameters; the opt-in covers the internal scopeRegistry API.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.search.travelresults.viewmodel

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class TravelResultsVisualFactoryProvider(private val component: KoinComponent, private val qualifier: Qualifier? = null, private val parameters: ParametersDefinition? = null) : () -> TravelResultsVisualFactory {
    override fun invoke(): TravelResultsVisualFactory {
        // Lookup is deferred to this call, so a missing definition surfaces only when the factory
        // is first needed.
        return component.getKoin().scopeRegistry.rootScope.get(TravelResultsVisualFactory::class, qualifier, parameters)
    }
}
