/*
 * Koin definition that creates a BottomPriceVisualFactory wired to the payment methods engine and
 * currency helper from the scope.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.ui.steps.pricesummary.BottomPriceVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BottomPriceVisualFactoryDefinition : (Scope, DefinitionParameters) -> BottomPriceVisualFactory {

    /**
     * Named arguments keep the wiring correct if the constructor parameters are reordered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = BottomPriceVisualFactory(
        paymentMethodsEngine = scope.get(),
        currencyHelper = scope.get()
    )
}
