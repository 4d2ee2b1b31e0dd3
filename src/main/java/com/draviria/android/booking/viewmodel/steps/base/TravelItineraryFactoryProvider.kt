/*
 * Produces a function that fetches TravelItineraryFactory from Koin's root scope; going through
 * internal scopeRegistry is why the KoinInternalApi opt-in is present.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.base

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.search.travelresults.model.TravelItineraryFactory
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [TravelItineraryFactory] from the Koin root scope
 */
object TravelItineraryFactoryProvider {
    /**
     * No lookup happens at this call. Each call of the returned function resolves again, with the
     * qualifier and parameters captured from this one.
     */
    operator fun invoke(component: KoinComponent, qualifier: Qualifier?, parameters: (() -> DefinitionParameters)?) = {
        with(component) { getKoin().scopeRegistry.rootScope.get<TravelItineraryFactory>(qualifier, parameters) }
    }
}
