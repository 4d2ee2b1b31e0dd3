/*
 * Gives Koin a new summary step on each call; it takes nothing from the scope and ignores the
 * definition parameters.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.logic.steps.SummaryStep
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SummaryStepDefinition : (Scope, DefinitionParameters) -> SummaryStep {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SummaryStep {
        return SummaryStep()
    }
}
