/*
 * Builds a HeaderItemVisualFactory for the Koin container, handing it the ResourcesHelper found in
 * the requesting scope.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.picker.viewmodel.HeaderItemVisualFactory
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object HeaderItemVisualFactoryDefinition : Function2<Scope, DefinitionParameters, HeaderItemVisualFactory> {
    /**
     * Definition parameters are ignored, and scope.get throws if no ResourcesHelper can be
     * resolved from this scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = HeaderItemVisualFactory(scope.get<ResourcesHelper>())
}
