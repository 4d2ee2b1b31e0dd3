/*
 * Koin definition that builds a PassengersBagsPickerViewModel from a caller-supplied
 * SavedStateHandle plus an emitter, a picker factory and a visual factory resolved from the scope.
 * Unlike the factory definitions, it reads the parameters, so the handle has to be passed when the
 * view model is resolved.
 */
package com.draviria.android.search.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.search.connector.PassengersBagsPickerEmitter
import com.draviria.android.search.picker.viewmodel.PassengersBagsPickerFactory
import com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel
import com.draviria.android.search.picker.viewmodel.PassengersBagsPickerVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PassengersBagsPickerViewModelDefinition : Function2<Scope, DefinitionParameters,
    PassengersBagsPickerViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PassengersBagsPickerViewModel {
        // The first definition parameter is taken as the SavedStateHandle, so the caller must pass
        // it; without it the destructuring fails.
        val (handle: SavedStateHandle) = parameters

        return PassengersBagsPickerViewModel(
            handle,
            scope.get<PassengersBagsPickerEmitter>(),
            scope.get<PassengersBagsPickerFactory>(),
            scope.get<PassengersBagsPickerVisualFactory>()
        )
    }
}
