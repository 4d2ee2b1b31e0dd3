/*
 * Koin definition that builds a TripServicesEventTracker from two dependencies found in the Koin
 * scope.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.tracking.TripServicesEventTracker

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TripServicesEventTrackerDefinition : Function2<Scope, DefinitionParameters, TripServicesEventTracker> {

    override fun invoke(scope: Scope, it: DefinitionParameters): TripServicesEventTracker {
        // Each get resolves its type from the matching constructor parameter, so both types must
        // be registered.
        return TripServicesEventTracker(scope.get(), scope.get())
    }
}
