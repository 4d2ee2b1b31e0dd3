/*
 * Creates a PlacePickerItemVisualFactory from the ResourcesHelper and UnitsHelper in the
 * requesting Koin scope; PlacePickerVisualFactoryDefinition asks the scope for this same type as
 * one of its inputs.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.placepicker.viewmodel.PlacePickerItemVisualFactory
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PlacePickerItemVisualFactoryDefinition : Function2<Scope, DefinitionParameters, PlacePickerItemVisualFactory> {
    /**
     * Arguments are positional, resources before units, matching the constructor order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PlacePickerItemVisualFactory(scope.get<ResourcesHelper>(), scope.get<UnitsHelper>())
}
