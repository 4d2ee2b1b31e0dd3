/*
 * Koin definition for DurationTagPickerVisualFactory, imported from a different package than the
 * other picker factories, built from a ResourcesHelper resolved from the scope.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.ResourcesHelper
import com.evtevia.skypicker.viewmodel.search.picker.tag.DurationTagPickerVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object DurationTagPickerVisualFactoryDefinition :
    Function2<Scope, DefinitionParameters, DurationTagPickerVisualFactory> {
    /**
     * Nothing is read from the parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DurationTagPickerVisualFactory {
        return DurationTagPickerVisualFactory(scope.get<ResourcesHelper>())
    }
}
