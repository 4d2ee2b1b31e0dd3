/*
 * Builds the request factory for itinerary calendar prices by combining three other request
 * factories taken from the Koin scope. The filter, options and base request factories must all be
 * registered where this scope can reach them, or scope.get throws when this definition runs.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.draviria.android.feature.search.calendar.impl.network.ApolloFilterRequestFactory
import com.draviria.android.feature.search.calendar.impl.network.ApolloItineraryCalendarPricesRequestFactory
import com.draviria.android.feature.search.calendar.impl.network.ApolloOptionsRequestFactory
import com.draviria.android.feature.search.calendar.impl.network.ApolloRequestFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * @see ApolloItineraryCalendarPricesRequestFactory
 */
object SearchCalendarApolloItineraryRequestFactoryDefinition : Function2<Scope, ParametersHolder, ApolloItineraryCalendarPricesRequestFactory> {
    /**
     * Parameters are unused and each dependency is looked up by type. Changing the registration
     * for any of these three types changes what this factory receives.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ApolloItineraryCalendarPricesRequestFactory =
        ApolloItineraryCalendarPricesRequestFactory(
            scope.get<ApolloFilterRequestFactory>(),
            scope.get<ApolloOptionsRequestFactory>(),
            scope.get<ApolloRequestFactory>()
        )
}
