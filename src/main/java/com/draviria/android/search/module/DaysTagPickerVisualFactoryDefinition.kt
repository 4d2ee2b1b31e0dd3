/*
 * Koin definition creating a DaysTagPickerVisualFactory from a ResourcesHelper and a UnitsHelper,
 * both resolved from the scope passed to invoke.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.picker.viewmodel.DaysTagPickerVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object DaysTagPickerVisualFactoryDefinition :
    Function2<Scope, DefinitionParameters, DaysTagPickerVisualFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DaysTagPickerVisualFactory {
        // Parameters are ignored; the arguments are positional, with resources first.
        return DaysTagPickerVisualFactory(scope.get<ResourcesHelper>(), scope.get<UnitsHelper>())
    }
}
