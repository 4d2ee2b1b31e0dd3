/*
 * Builds the bags tag picker view model, taking its saved state handle from the call's parameters
 * and the emitter and both factories from the Koin scope.
 */
package com.draviria.android.search.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.search.connector.BagsTagPickerEmitter
import com.draviria.android.search.picker.viewmodel.BagsTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.BagsTagPickerVisualFactory
import com.draviria.android.search.picker.viewmodel.PassengersBagsPickerFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BagsTagPickerViewModelFactory : (Scope, DefinitionParameters) -> BagsTagPickerViewModel {
    /**
     * The handle must be passed as the first definition parameter, because component1 reads it by
     * position and casts it to SavedStateHandle.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = BagsTagPickerViewModel(
        params.component1<SavedStateHandle>(),
        scope.get<BagsTagPickerEmitter>(),
        scope.get<PassengersBagsPickerFactory>(),
        scope.get<BagsTagPickerVisualFactory>()
    )
}
