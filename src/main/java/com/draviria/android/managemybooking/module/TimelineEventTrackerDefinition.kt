/*
 * Koin definition that builds a TimelineEventTracker from two dependencies looked up in the scope.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.tracking.TimelineEventTracker

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TimelineEventTrackerDefinition : Function2<Scope, DefinitionParameters, TimelineEventTracker> {

    override fun invoke(scope: Scope, it: DefinitionParameters): TimelineEventTracker {
        // Both gets are typed by constructor inference, so both types must be registered.
        return TimelineEventTracker(scope.get(), scope.get())
    }
}
