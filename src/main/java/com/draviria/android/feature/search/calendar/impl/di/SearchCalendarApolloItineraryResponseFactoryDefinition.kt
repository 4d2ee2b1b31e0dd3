/*
 * Provides the module-internal definition for the itinerary calendar prices response factory. It
 * is built from the shared price formatter and the general Apollo calendar prices response
 * factory.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.draviria.android.feature.search.calendar.impl.domain.ApolloCalendarPricesResponseFactory
import com.draviria.android.feature.search.calendar.impl.domain.ApolloItineraryCalendarPricesResponseFactory
import com.draviria.android.feature.search.calendar.impl.domain.CalendarPriceFormatter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * @see ApolloItineraryCalendarPricesResponseFactory
 */
internal object SearchCalendarApolloItineraryResponseFactoryDefinition :
    Function2<Scope, ParametersHolder, ApolloItineraryCalendarPricesResponseFactory> {
    /**
     * Both dependencies come from the scope by type. ApolloCalendarPricesResponseFactory has its
     * own definition that also takes CalendarPriceFormatter, so one formatter binding feeds both
     * levels.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ApolloItineraryCalendarPricesResponseFactory =
        ApolloItineraryCalendarPricesResponseFactory(
            scope.get<CalendarPriceFormatter>(),
            scope.get<ApolloCalendarPricesResponseFactory>()
        )
}
