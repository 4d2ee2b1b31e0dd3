/*
 * Builds a FareTypesUpgradeVisualFactory from the currency and resources helpers in the Koin
 * scope; no caller parameters are used.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.faretypes.model.ui.FareTypesUpgradeVisualFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FareTypesUpgradeVisualFactoryDefinition :
    Function2<Scope, DefinitionParameters, FareTypesUpgradeVisualFactory> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FareTypesUpgradeVisualFactory {
        // Unlike the other visual factories in this module, the currency helper is passed before
        // the resources helper, as the trailing comments name them.
        return FareTypesUpgradeVisualFactory(
            scope.get<ICurrencyHelper>(),    // currencyHelper
            scope.get<ResourcesHelper>()     // resourcesHelper
        )
    }
}
