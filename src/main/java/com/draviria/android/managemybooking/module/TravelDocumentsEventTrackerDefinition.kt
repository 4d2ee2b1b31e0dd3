/*
 * Koin definition that builds a TravelDocumentsEventTracker from two dependencies found in the
 * Koin scope.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.tracking.TravelDocumentsEventTracker

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TravelDocumentsEventTrackerDefinition : Function2<Scope, DefinitionParameters, TravelDocumentsEventTracker> {

    override fun invoke(scope: Scope, it: DefinitionParameters): TravelDocumentsEventTracker {
        // Each get resolves its type from the matching constructor parameter, so both types must
        // be registered.
        return TravelDocumentsEventTracker(scope.get(), scope.get())
    }
}
