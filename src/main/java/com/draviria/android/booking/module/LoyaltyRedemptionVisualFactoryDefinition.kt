/*
 * Creates a LoyaltyRedemptionVisualFactory for Koin, passing three dependencies that the scope
 * resolves by type in constructor order; definition parameters are ignored.
 */
package com.draviria.android.booking.module

import com.draviria.android.payment.model.view.LoyaltyRedemptionVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object LoyaltyRedemptionVisualFactoryDefinition : Function2<Scope, DefinitionParameters, LoyaltyRedemptionVisualFactory> {
    /**
     * A missing binding for any of the three types makes resolution throw.
     */
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): LoyaltyRedemptionVisualFactory = LoyaltyRedemptionVisualFactory(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
