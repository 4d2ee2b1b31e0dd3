/*
 * Builds a TravelDetailsStep from six collaborators, each resolved by type from the Koin scope:
 * two validators, an event tracker, locale and preference helpers, and the trip info engine.
 * Definition parameters are ignored.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.logic.steps.TravelDetailsStep
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TravelDetailsStepDefinition : (Scope, DefinitionParameters) -> TravelDetailsStep {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): TravelDetailsStep = TravelDetailsStep(
        contactInfoValidator = scope.get(),
        passengerValidator = scope.get(),
        bookingEventTracker = scope.get(),
        localesHelper = scope.get(),
        preferencesHelper = scope.get(),
        tripInfoEngine = scope.get()
    )
}
