/*
 * Creates a SaveBookingParamsFactory for Koin by resolving all nine constructor arguments from the
 * scope by type, in constructor order, while ignoring definition parameters.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.logic.steps.summary.SaveBookingParamsFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object SaveBookingParamsFactoryDefinition : Function2<Scope, DefinitionParameters, SaveBookingParamsFactory> {
    /**
     * Every one of the nine types must be bound, or the lookup throws when the factory is
     * requested.
     */
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): SaveBookingParamsFactory = SaveBookingParamsFactory(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
