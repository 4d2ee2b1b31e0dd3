/*
 * Koin definition for MoreTagPickerVisualFactory; its constructor takes no arguments, so the scope
 * and parameters passed in go unused.
 */
package com.draviria.android.search.module

import com.draviria.android.search.picker.viewmodel.MoreTagPickerVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object MoreTagPickerVisualFactoryDefinition :
    Function2<Scope, DefinitionParameters, MoreTagPickerVisualFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MoreTagPickerVisualFactory {
        // Returns a fresh factory each time.
        return MoreTagPickerVisualFactory()
    }
}
