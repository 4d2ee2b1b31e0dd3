/*
 * Builds a CalendarEventTracker for the container, taking both constructor arguments from the
 * scope.
 */
package com.draviria.android.search.module

import com.draviria.android.search.calendar.tracking.CalendarEventTracker
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CalendarEventTrackerDefinition : Function2<Scope, DefinitionParameters, CalendarEventTracker> {

    /**
     * Each get() finds its value by the argument's declared type, and any parameters passed when
     * requesting the tracker are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CalendarEventTracker(
        factory = scope.get(),
        eventHelper = scope.get()
    )
}
