/*
 * Provides Koin with a PriceTagPickerVisualFactory built from the currency helper interface and
 * the ResourcesHelper in the requesting scope.
 */
package com.draviria.android.search.module

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.picker.viewmodel.PriceTagPickerVisualFactory
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PriceTagPickerVisualFactoryDefinition : Function2<Scope, DefinitionParameters, PriceTagPickerVisualFactory> {
    /**
     * ICurrencyHelper is looked up by its interface type, so whichever implementation is bound to
     * that type is used; parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PriceTagPickerVisualFactory(scope.get<ICurrencyHelper>(), scope.get<ResourcesHelper>())
}
