/*
 * Koin definition that builds a LoyaltyPointsVisualFactory from resources and a feature config
 * resolved from the calling scope.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.ui.loyalty.LoyaltyPointsVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object LoyaltyPointsVisualFactoryDefinition : (Scope, DefinitionParameters) -> LoyaltyPointsVisualFactory {

    /**
     * Injection parameters are ignored, and only scope lookups feed the constructor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = LoyaltyPointsVisualFactory(
        resources = scope.get(),
        featureConfig = scope.get()
    )
}
