/*
 * Builds the return-itinerary calendar prices request factory. It uses the same filter, options
 * and base request factories as the itinerary definition and adds a VisibleDatesIntervalFactory.
 * All four dependencies must therefore be resolvable from the same Koin scope.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.draviria.android.feature.search.calendar.impl.network.ApolloFilterRequestFactory
import com.draviria.android.feature.search.calendar.impl.network.ApolloOptionsRequestFactory
import com.draviria.android.feature.search.calendar.impl.network.ApolloRequestFactory
import com.draviria.android.feature.search.calendar.impl.network.ApolloReturnItineraryCalendarPricesRequestFactory
import com.draviria.android.feature.search.calendar.impl.network.VisibleDatesIntervalFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * @see ApolloReturnItineraryCalendarPricesRequestFactory
 */
object SearchCalendarApolloReturnItineraryRequestFactoryDefinition :
    Function2<Scope, ParametersHolder, ApolloReturnItineraryCalendarPricesRequestFactory> {
    /**
     * Dependencies are passed in this order: filter, options, base request, visible dates. The
     * VisibleDatesIntervalFactory comes from its own definition, which builds it without
     * arguments.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): ApolloReturnItineraryCalendarPricesRequestFactory =
        ApolloReturnItineraryCalendarPricesRequestFactory(
            scope.get<ApolloFilterRequestFactory>(),
            scope.get<ApolloOptionsRequestFactory>(),
            scope.get<ApolloRequestFactory>(),
            scope.get<VisibleDatesIntervalFactory>()
        )
}
