/*
 * Builds a TicketsViewModel from a caller-supplied state, taken as the first injection parameter,
 * plus seven collaborators resolved by type from the Koin scope.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.viewmodel.TicketsViewModel

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("MaxLineLength")
internal object TicketsViewModelDefinition : (Scope, DefinitionParameters) -> TicketsViewModel {

    /**
     * component1() reads parameter index zero, typed to match state, and a request without that
     * parameter fails before the view model is constructed.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = TicketsViewModel(
        state = parameters.component1(),
        moshi = scope.get(),
        crashlytics = scope.get(),
        bookingEngine = scope.get(),
        checkInVisualFactory = scope.get(),
        ticketEventTracker = scope.get(),
        ticketsEventTracker = scope.get(),
        networkHelper = scope.get()
    )
}
