/*
 * Builds a SortTagPickerVisualFactory from five dependencies in the Koin scope: AbTestConfig, the
 * ICurrencyHelper interface, ResourcesHelper, UnitsHelper and a SortVisualFactory.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.picker.viewmodel.SortTagPickerVisualFactory
import com.draviria.android.search.picker.viewmodel.SortVisualFactory
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SortTagPickerVisualFactoryDefinition : Function2<Scope, DefinitionParameters, SortTagPickerVisualFactory> {
    /**
     * SortVisualFactory itself needs ResourcesHelper and AbTestConfig, so both helpers are
     * requested twice, directly and through that factory; lookups run left to right and the first
     * missing type throws.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SortTagPickerVisualFactory(scope.get<AbTestConfig>(), scope.get<ICurrencyHelper>(), scope.get<ResourcesHelper>(), scope.get<UnitsHelper>(), scope.get<SortVisualFactory>())
}
