/*
 * Definition for VisibleDatesIntervalFactory, which has no dependencies.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.draviria.android.feature.search.calendar.impl.network.VisibleDatesIntervalFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchCalendarVisibleDatesIntervalFactoryDefinition : Function2<Scope, ParametersHolder, VisibleDatesIntervalFactory> {
    /**
     * Neither the scope nor the parameters are read. The return-itinerary request factory
     * definition resolves what this one produces.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): VisibleDatesIntervalFactory =
        VisibleDatesIntervalFactory()
}
