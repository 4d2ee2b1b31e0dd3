/*
 * Builds a BookingEngine by resolving all nine of its constructor dependencies from the Koin
 * scope, each by the type of its named argument, and ignores the injection parameters.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.engine.BookingEngine

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BookingEngineDefinition : (Scope, DefinitionParameters) -> BookingEngine {

    /**
     * Each scope.get() throws if the scope has no definition for the requested type, so every
     * collaborator must be registered before this runs.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters) = BookingEngine(
        context = scope.get(),
        crashlytics = scope.get(),
        networkHelper = scope.get(),
        resources = scope.get(),
        realmHelper = scope.get(),
        preferencesHelper = scope.get(),
        localesHelper = scope.get(),
        loginEngine = scope.get(),
        ticketsEventTracker = scope.get()
    )
}
