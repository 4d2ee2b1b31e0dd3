/*
 * Builds a SummaryPassengerVisualFactory from a units helper and resources. Each is resolved from
 * the Koin scope by its constructor parameter type, and any definition parameters are ignored.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.ui.steps.summary.SummaryPassengerVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SummaryPassengerVisualFactoryDefinition : (Scope, DefinitionParameters) -> SummaryPassengerVisualFactory {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SummaryPassengerVisualFactory = SummaryPassengerVisualFactory(
        unitsHelper = scope.get(),
        resources = scope.get()
    )
}
