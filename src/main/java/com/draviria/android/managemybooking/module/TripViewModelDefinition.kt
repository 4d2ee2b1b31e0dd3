/*
 * Builds a TripViewModel from a state given as the first injection parameter and three
 * collaborators, an event tracker and two factories, resolved by type from the Koin scope.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.viewmodel.TripViewModel

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("MaxLineLength")
internal object TripViewModelDefinition : (Scope, DefinitionParameters) -> TripViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = TripViewModel(
        state = parameters.component1(),
        eventTracker = scope.get(),
        resultDetailVisualFactory = scope.get(),
        travelItineraryFactory = scope.get()
    )
}
