/*
 * Koin definition that builds an UpperBannerVisualFactory from resources, the device helper and
 * the feature config. BannerHelperDefinition in turn requests this type from its scope.
 */
package com.draviria.android.search.module

import com.draviria.android.search.searchfragment.viewmodel.UpperBannerVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object UpperBannerVisualFactoryDefinition : Function2<Scope, DefinitionParameters, UpperBannerVisualFactory> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = UpperBannerVisualFactory(
        resources = scope.get(),
        deviceHelper = scope.get(),
        featureConfig = scope.get()
    )
}
