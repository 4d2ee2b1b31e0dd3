/*
 * Builds a TimelineViewModel from a state taken from the first injection parameter and nine
 * dependencies resolved by type from the Koin scope.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.viewmodel.TimelineViewModel

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("MaxLineLength")
internal object TimelineViewModelDefinition : (Scope, DefinitionParameters) -> TimelineViewModel {

    /**
     * Arguments are evaluated top to bottom, so a missing state parameter fails before any of the
     * scope lookups run.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = TimelineViewModel(
        state = parameters.component1(),
        context = scope.get(),
        dispatchers = scope.get(),
        resources = scope.get(),
        preferencesHelper = scope.get(),
        networkHelper = scope.get(),
        crashlytics = scope.get(),
        bookingEngine = scope.get(),
        timelineEventVisualFactory = scope.get(),
        timelineEventTracker = scope.get()
    )
}
