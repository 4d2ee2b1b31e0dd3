/*
 * Assembles the Retrograph request factory for itinerary price calendars from a clock and five
 * input factories from the search results API. The input factories cover cabin class, common
 * fields, itinerary filters, itinerary options and passengers. Each is resolved from the scope by
 * its interface type, so implementations of all five must be bound.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.draviria.android.feature.search.calendar.impl.network.RetrographItineraryPricesCalendarRequestFactory
import com.draviria.android.feature.search.results.api.network.ICabinClassInputFactory
import com.draviria.android.feature.search.results.api.network.ICommonInputFactory
import com.draviria.android.feature.search.results.api.network.IItinerariesFilterInputFactory
import com.draviria.android.feature.search.results.api.network.IItinerariesOptionsInputFactory
import com.draviria.android.feature.search.results.api.network.IPassengersInputFactory

import kotlinx.datetime.Clock

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * @see RetrographItineraryPricesCalendarRequestFactory
 */
object SearchCalendarItineraryPricesRequestFactoryDefinition : Function2<Scope, ParametersHolder, RetrographItineraryPricesCalendarRequestFactory> {
    /**
     * This clock is kotlinx.datetime.Clock, a different type from the search base Clock used by
     * the Retrograph response factory. Two separate clock bindings are therefore needed.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): RetrographItineraryPricesCalendarRequestFactory =
        RetrographItineraryPricesCalendarRequestFactory(
            scope.get<Clock>(),
            scope.get<ICabinClassInputFactory>(),
            scope.get<ICommonInputFactory>(),
            scope.get<IItinerariesFilterInputFactory>(),
            scope.get<IItinerariesOptionsInputFactory>(),
            scope.get<IPassengersInputFactory>()
        )
}
