/*
 * Koin definition that builds a TicketsEventTracker from two dependencies looked up in the scope.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.tracking.TicketsEventTracker

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TicketsEventTrackerDefinition : Function2<Scope, DefinitionParameters, TicketsEventTracker> {

    override fun invoke(scope: Scope, it: DefinitionParameters): TicketsEventTracker {
        // Both gets are typed by constructor inference, so both types must be registered.
        return TicketsEventTracker(scope.get(), scope.get())
    }
}
