/*
 * Supplies Koin with a SortVisualFactory built from the ResourcesHelper and AbTestConfig in the
 * requesting scope.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.picker.viewmodel.SortVisualFactory
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SortVisualFactoryDefinition : Function2<Scope, DefinitionParameters, SortVisualFactory> {
    /**
     * Arguments go resources first, then AbTestConfig, the reverse of
     * SortTagPickerVisualFactoryDefinition's order, because each follows its own constructor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SortVisualFactory(scope.get<ResourcesHelper>(), scope.get<AbTestConfig>())
}
