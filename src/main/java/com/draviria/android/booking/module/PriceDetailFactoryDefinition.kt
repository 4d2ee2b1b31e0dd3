/*
 * Builds a PriceDetailFactory for Koin from two dependencies resolved from the scope; any
 * parameters given at the injection point are ignored.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.logic.steps.pricesummary.PriceDetailFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object PriceDetailFactoryDefinition : Function2<Scope, DefinitionParameters, PriceDetailFactory> {
    override fun invoke(scope: Scope, it: DefinitionParameters): PriceDetailFactory = PriceDetailFactory(
        scope.get(),
        scope.get()
    )
}
