/*
 * Builds CalendarEventTracker from a CalendarEventFactory and an EventSender taken from the Koin
 * scope. Parameters passed at resolution are not used.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.draviria.android.feature.search.calendar.impl.tracking.CalendarEventFactory
import com.draviria.android.feature.search.calendar.impl.tracking.CalendarEventTracker
import com.draviria.android.feature.tracking.sender.EventSender

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CalendarEventTrackerDefinition : Function2<Scope, ParametersHolder, CalendarEventTracker> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CalendarEventTracker {
        // Comes from whatever definition provides CalendarEventFactory, such as
        // CalendarEventFactoryDefinition.
        val calendarEventFactory = scope.get<CalendarEventFactory>()
        val eventSender = scope.get<EventSender>()
        return CalendarEventTracker(calendarEventFactory, eventSender)
    }
}
