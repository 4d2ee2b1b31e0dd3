/*
 * Builds an AncillariesStep for Koin and takes both of its collaborators from the scope that
 * invokes it. The definition parameters are ignored.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.logic.steps.AncillariesStep
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object AncillariesStepDefinition : (Scope, DefinitionParameters) -> AncillariesStep {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AncillariesStep = AncillariesStep(
        featureConfig = scope.get(),
        ancillariesEngine = scope.get()
    )
}
