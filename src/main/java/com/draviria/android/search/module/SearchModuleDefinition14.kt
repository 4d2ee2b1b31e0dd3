/*
 * Koin definition building a TravelTypePickerViewModel from a caller-supplied SavedStateHandle and
 * the TravelTypePickerEmitter resolved from the scope.
 */
package com.draviria.android.search.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.search.connector.TravelTypePickerEmitter
import com.draviria.android.search.picker.viewmodel.TravelTypePickerViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleDefinition14 : Function2<Scope, DefinitionParameters, TravelTypePickerViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TravelTypePickerViewModel {
        // The handle must be the first definition parameter, because destructuring reads position
        // zero and casts it to SavedStateHandle.
        val (handle: SavedStateHandle) = parameters
        return TravelTypePickerViewModel(handle, scope.get<TravelTypePickerEmitter>())
    }
}
