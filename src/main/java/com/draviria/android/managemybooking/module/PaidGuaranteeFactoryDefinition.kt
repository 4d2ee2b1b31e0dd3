/*
 * Supplies a PaidGuaranteeFactory to Koin, built around the FeatureConfig that the scope resolves.
 * The parameters are ignored, and each call creates a new factory.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.managemybooking.model.factory.PaidGuaranteeFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PaidGuaranteeFactoryDefinition : (Scope, DefinitionParameters) -> PaidGuaranteeFactory {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        PaidGuaranteeFactory(scope.get<FeatureConfig>())
}
