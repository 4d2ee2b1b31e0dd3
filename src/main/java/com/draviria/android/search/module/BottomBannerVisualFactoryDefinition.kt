/*
 * Koin definition that builds a BottomBannerVisualFactory, resolving only FeatureConfig from the
 * scope.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.search.travelform.viewmodel.BottomBannerVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BottomBannerVisualFactoryDefinition :
    Function2<Scope, DefinitionParameters, BottomBannerVisualFactory> {
    /**
     * The scope is named module here and the parameters go unused; if FeatureConfig has no
     * definition, the get call throws.
     */
    override fun invoke(module: Scope, params: DefinitionParameters): BottomBannerVisualFactory {
        return BottomBannerVisualFactory(module.get<FeatureConfig>())
    }
}
