/*
 * Resolves a TravelItineraryFactory from Koin's root scope each time it is invoked, passing on the
 * optional qualifier and parameters given at construction. The opt-in is required because
 * scopeRegistry is a Koin internal API.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.search.travelresults.viewmodel

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.search.travelresults.model.TravelItineraryFactory
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class TravelItineraryFactoryProvider(private val component: KoinComponent, private val qualifier: Qualifier? = null, private val parameters: ParametersDefinition? = null) : () -> TravelItineraryFactory {
    override fun invoke(): TravelItineraryFactory {
        // Resolution goes through the root scope, not any scope of the component; whether callers
        // share one instance depends on how the type is declared in Koin.
        return component.getKoin().scopeRegistry.rootScope.get(TravelItineraryFactory::class, qualifier, parameters)
    }
}
