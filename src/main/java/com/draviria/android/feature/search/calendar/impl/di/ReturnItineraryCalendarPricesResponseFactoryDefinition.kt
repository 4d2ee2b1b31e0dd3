/*
 * Gives Koin a factory that builds the Apollo return itinerary calendar prices response factory
 * from two scope-resolved dependencies; being internal, it can only be registered within this
 * module.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.draviria.android.feature.search.calendar.impl.domain.ApolloReturnItineraryCalendarPricesResponseFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ReturnItineraryCalendarPricesResponseFactoryDefinition : (Scope, ParametersHolder) -> ApolloReturnItineraryCalendarPricesResponseFactory {

    /**
     * The parameters are ignored, and both dependencies come from the scope by their inferred
     * types.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApolloReturnItineraryCalendarPricesResponseFactory {
        return ApolloReturnItineraryCalendarPricesResponseFactory(
            calendarPriceFormatter = scope.get(),
            responseFactory = scope.get()
        )
    }
}
