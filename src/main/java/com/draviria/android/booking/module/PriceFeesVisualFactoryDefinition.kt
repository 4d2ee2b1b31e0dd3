/*
 * Koin definition that builds a PriceFeesVisualFactory from resources, the booking ancillaries
 * engine, the payment methods engine and the currency helper.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.ui.steps.pricesummary.PriceFeesVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PriceFeesVisualFactoryDefinition : (Scope, DefinitionParameters) -> PriceFeesVisualFactory {

    /**
     * All four dependencies are resolved from the scope on each invocation.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PriceFeesVisualFactory(
        resources = scope.get(),
        bookingAncillariesEngine = scope.get(),
        paymentMethodsEngine = scope.get(),
        currencyHelper = scope.get()
    )
}
