/*
 * Creates a MoreTagPickerViewModel for Koin from one value supplied by the caller and two scope
 * dependencies. The SavedStateHandle comes from the definition parameters, while the emitter and
 * the visual factory are resolved from the scope.
 */
package com.draviria.android.search.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.search.connector.MoreTagPickerEmitter
import com.draviria.android.search.picker.viewmodel.MoreTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.MoreTagPickerVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object MoreTagPickerViewModelDefinition : Function2<Scope, DefinitionParameters, MoreTagPickerViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MoreTagPickerViewModel {
        return MoreTagPickerViewModel(
                parameters.component1<SavedStateHandle>(),
                scope.get<MoreTagPickerEmitter>(),
                scope.get<MoreTagPickerVisualFactory>()
        )
    }
}
