/*
 * Builds a FareTypesStep from five collaborators. Each one is resolved from the calling Koin scope
 * by the declared type of its constructor parameter, and nothing is read from the definition
 * parameters.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.logic.steps.FareTypesStep
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FareTypesStepDefinition : (Scope, DefinitionParameters) -> FareTypesStep {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FareTypesStep = FareTypesStep(
        fareTypesUpgradePickerObserver = scope.get(),
        featureConfig = scope.get(),
        ancillariesEngine = scope.get(),
        bookingAncillariesEngine = scope.get(),
        tripInfoEngine = scope.get()
    )
}
