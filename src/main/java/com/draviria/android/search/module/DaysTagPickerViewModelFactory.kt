/*
 * Builds a DaysTagPickerViewModel for dependency resolution. The saved state handle comes from the
 * caller's parameters, while the emitter and the visual factory are resolved from the scope.
 */
package com.draviria.android.search.module

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.search.connector.DaysTagPickerEmitter
import com.draviria.android.search.picker.viewmodel.DaysTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.DaysTagPickerVisualFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/***************************************
 * Factory for DaysTagPickerViewModel.
 */

internal object DaysTagPickerViewModelFactory : (Scope, DefinitionParameters) -> DaysTagPickerViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): DaysTagPickerViewModel {
        // The caller must pass the SavedStateHandle as the first parameter. It is not looked up in
        // the scope, so each resolution needs it supplied explicitly.
        val savedStateHandle: SavedStateHandle = parameters.component1()

        return DaysTagPickerViewModel(
            savedStateHandle,
            scope.get<DaysTagPickerEmitter>(),
            scope.get<DaysTagPickerVisualFactory>()
        )
    }
}
