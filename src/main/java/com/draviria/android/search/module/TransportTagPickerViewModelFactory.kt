/*
 * Builds a TransportTagPickerViewModel for dependency resolution. The saved state handle is taken
 * from the caller's parameters, while the transport emitter and the visual factory come from the
 * scope.
 */
package com.draviria.android.search.module

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.search.connector.TransportTagPickerEmitter
import com.draviria.android.search.picker.viewmodel.TransportTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.TransportTagPickerVisualFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/***************************************
 * Factory for TransportTagPickerViewModel.
 */

internal object TransportTagPickerViewModelFactory : (Scope, DefinitionParameters) -> TransportTagPickerViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): TransportTagPickerViewModel {
        // The first definition parameter must be a SavedStateHandle. It is read by position, so a
        // caller that passes no parameters, or passes something else first, cannot get a view
        // model.
        val savedStateHandle: SavedStateHandle = parameters.component1()

        return TransportTagPickerViewModel(
            savedStateHandle,
            scope.get<TransportTagPickerEmitter>(),
            scope.get<TransportTagPickerVisualFactory>()
        )
    }
}
