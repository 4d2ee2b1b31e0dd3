/*
 * Builds a SortTagPickerViewModel for Koin. It takes the SavedStateHandle from the caller's
 * definition parameters and resolves the emitter, visual factory and event tracker from the scope.
 */
package com.draviria.android.search.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.search.connector.SortTagPickerEmitter
import com.draviria.android.search.picker.viewmodel.SortTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.SortTagPickerVisualFactory
import com.draviria.android.search.travelresults.tracking.TravelResultsEventTracker
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SortTagPickerViewModelFactory : (Scope, DefinitionParameters) -> SortTagPickerViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SortTagPickerViewModel {
        // Destructuring reads the first parameter and casts it. It fails if the caller passed no
        // parameters or if the first parameter is not a SavedStateHandle.
        val (handle: SavedStateHandle) = parameters
        return SortTagPickerViewModel(
            handle,
            scope.get<SortTagPickerEmitter>(),
            scope.get<SortTagPickerVisualFactory>(),
            scope.get<TravelResultsEventTracker>()
        )
    }
}
