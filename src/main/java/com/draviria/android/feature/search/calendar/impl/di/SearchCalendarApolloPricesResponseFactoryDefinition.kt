/*
 * Internal definition that constructs the general Apollo calendar prices response factory around
 * the calendar price formatter.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.draviria.android.feature.search.calendar.impl.domain.ApolloCalendarPricesResponseFactory
import com.draviria.android.feature.search.calendar.impl.domain.CalendarPriceFormatter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchCalendarApolloPricesResponseFactoryDefinition : Function2<Scope, ParametersHolder, ApolloCalendarPricesResponseFactory> {
    /**
     * Only CalendarPriceFormatter is needed. The itinerary response factory definition, which
     * wraps this factory, resolves the same type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApolloCalendarPricesResponseFactory =
        ApolloCalendarPricesResponseFactory(scope.get<CalendarPriceFormatter>())
}
