/*
 * Creates a FareTypesVisualFactory from five scope-resolved dependencies: the resources and
 * currency helpers, the loyalty wallet and loyalty points engines, and the feature configuration.
 * Nothing comes from the definition parameters.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.booking.engine.LoyaltyPointsEngine
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.faretypes.model.ui.factory.FareTypesVisualFactory
import com.draviria.android.loyalty.engine.LoyaltyWalletEngine

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FareTypesVisualFactoryDefinition : Function2<Scope, DefinitionParameters, FareTypesVisualFactory> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FareTypesVisualFactory {
        // Each argument is resolved by type in the current scope at creation time, so a missing
        // LoyaltyWalletEngine or LoyaltyPointsEngine definition fails here, when the factory is
        // requested.
        return FareTypesVisualFactory(
            scope.get<ResourcesHelper>(),    // resourcesHelper
            scope.get<ICurrencyHelper>(),    // currencyHelper
            scope.get<LoyaltyWalletEngine>(),    // loyaltyWalletEngine
            scope.get<LoyaltyPointsEngine>(),    // loyaltyPointsEngine
            scope.get<FeatureConfig>()     // featureConfig
        )
    }
}
