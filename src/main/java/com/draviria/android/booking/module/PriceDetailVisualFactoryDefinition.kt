/*
 * Creates a PriceDetailVisualFactory with resources and a currency helper, both looked up by type
 * in the Koin scope. The definition parameters play no part.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.ui.steps.pricesummary.item.PriceDetailVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PriceDetailVisualFactoryDefinition : (Scope, DefinitionParameters) -> PriceDetailVisualFactory {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): PriceDetailVisualFactory = PriceDetailVisualFactory(
        resources = scope.get(),
        currencyHelper = scope.get()
    )
}
