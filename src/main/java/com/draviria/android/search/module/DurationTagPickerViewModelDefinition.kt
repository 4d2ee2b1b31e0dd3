/*
 * Builds a DurationTagPickerViewModel from a state the caller supplies and two collaborators taken
 * from the scope.
 */
package com.draviria.android.search.module

import com.draviria.android.search.picker.viewmodel.DurationTagPickerViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object DurationTagPickerViewModelDefinition :
    Function2<Scope, DefinitionParameters, DurationTagPickerViewModel> {

    /**
     * The state is read as the first injection parameter, so callers must pass it when they
     * request the view model.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = DurationTagPickerViewModel(
        state = parameters.component1(),
        pickerEmitter = scope.get(),
        visualFactory = scope.get()
    )
}
