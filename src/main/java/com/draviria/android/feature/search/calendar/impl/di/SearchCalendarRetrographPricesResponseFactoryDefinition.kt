/*
 * Builds the internal Retrograph calendar prices response factory from the shared calendar price
 * formatter and a clock.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.draviria.android.feature.search.base.utils.Clock
import com.draviria.android.feature.search.calendar.impl.domain.CalendarPriceFormatter
import com.draviria.android.feature.search.calendar.impl.domain.RetrographCalendarPricesResponseFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * @see RetrographCalendarPricesResponseFactory
 */
internal object SearchCalendarRetrographPricesResponseFactoryDefinition : Function2<Scope, ParametersHolder, RetrographCalendarPricesResponseFactory> {
    /**
     * This Clock is the search base utility type, not kotlinx.datetime.Clock. It needs its own
     * scope binding, separate from the one the request factory uses.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RetrographCalendarPricesResponseFactory =
        RetrographCalendarPricesResponseFactory(
            scope.get<CalendarPriceFormatter>(),
            scope.get<Clock>()
        )
}
