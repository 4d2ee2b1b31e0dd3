/*
 * Koin definition producing a CarrierItemVisualFactory backed by a ResourcesHelper resolved from
 * the given scope.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.picker.viewmodel.CarrierItemVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CarrierItemVisualFactoryDefinition :
    Function2<Scope, DefinitionParameters, CarrierItemVisualFactory> {
    /**
     * Definition parameters are not used, so callers need not pass any.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CarrierItemVisualFactory {
        return CarrierItemVisualFactory(scope.get<ResourcesHelper>())
    }
}
