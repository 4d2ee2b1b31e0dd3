/*
 * Builds a LoyaltyPointsFactory for Koin from two dependencies resolved from the scope by type; no
 * definition parameters are read.
 */
package com.draviria.android.booking.module

import com.draviria.android.loyalty.model.logic.LoyaltyPointsFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Being internal, this definition can be referenced only from within the same Kotlin module.
 */
internal object LoyaltyPointsFactoryDefinition : Function2<Scope, DefinitionParameters, LoyaltyPointsFactory> {
    override fun invoke(scope: Scope, it: DefinitionParameters): LoyaltyPointsFactory = LoyaltyPointsFactory(
        scope.get(),
        scope.get()
    )
}
