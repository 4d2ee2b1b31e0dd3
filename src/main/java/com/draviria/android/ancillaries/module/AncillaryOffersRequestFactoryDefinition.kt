/*
 * Creates an AncillaryOffersRequestFactory by pulling units, preferences, locale, feature-config
 * and loyalty-wallet collaborators from the Koin scope; the definition parameters are not used.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.ancillaries.model.network.AncillaryOffersRequestFactory
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.loyalty.engine.LoyaltyWalletEngine

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object AncillaryOffersRequestFactoryDefinition :
    Function2<Scope, DefinitionParameters, AncillaryOffersRequestFactory> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): AncillaryOffersRequestFactory {
        // Argument order follows the constructor; a missing registration for any of the five types
        // makes resolution fail before the factory is built.
        return AncillaryOffersRequestFactory(
            scope.get<UnitsHelper>(),
            scope.get<PreferencesHelper>(),
            scope.get<LocalesHelper>(),
            scope.get<FeatureConfig>(),
            scope.get<LoyaltyWalletEngine>()
        )
    }
}
