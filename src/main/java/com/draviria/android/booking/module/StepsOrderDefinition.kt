/*
 * Assembles the step order from six steps resolved from the scope by type: travel details, fare
 * types, service package, ancillaries, payment and summary. The definition parameters go unused.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.logic.steps.order.StepsOrder
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object StepsOrderDefinition : (Scope, DefinitionParameters) -> StepsOrder {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): StepsOrder {
        return StepsOrder(
            travelDetailsStep = scope.get(),
            fareTypesStep = scope.get(),
            servicePackageStep = scope.get(),
            ancillariesStep = scope.get(),
            paymentStep = scope.get(),
            summaryStep = scope.get(),
        )
    }
}
