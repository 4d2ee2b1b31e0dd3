/*
 * Koin definition for PlacePickerViewModel: the SavedStateHandle comes from the caller's
 * definition parameters, and the nine other constructor arguments are each resolved from the
 * scope. These are an AbTestConfig, Dispatchers, an emitter, an InitEngine, the place search and
 * suggestion engines, the item and visual factories and an event tracker. If any of them has no
 * definition, invoke fails.
 */
package com.draviria.android.search.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.app.engine.InitEngine
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.search.connector.PlacePickerEmitter
import com.draviria.android.search.placepicker.engine.FeaturePlaceSearchEngine
import com.draviria.android.search.placepicker.engine.FeaturePlaceSuggestionEngine
import com.draviria.android.search.placepicker.model.PlacePickerItemFactory
import com.draviria.android.search.placepicker.tracking.PlacePickerEventTracker
import com.draviria.android.search.placepicker.viewmodel.PlacePickerViewModel
import com.draviria.android.search.placepicker.viewmodel.PlacePickerVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PlacePickerViewModelDefinition : Function2<Scope, DefinitionParameters, PlacePickerViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlacePickerViewModel {
        // Only the first parameter is read, as the SavedStateHandle, and the caller must supply
        // it.
        val (handle: SavedStateHandle) = parameters

        // Arguments are passed positionally, so their order must match the constructor's.
        return PlacePickerViewModel(
            handle,
            scope.get<AbTestConfig>(),
            scope.get<Dispatchers>(),
            scope.get<PlacePickerEmitter>(),
            scope.get<InitEngine>(),
            scope.get<FeaturePlaceSearchEngine>(),
            scope.get<FeaturePlaceSuggestionEngine>(),
            scope.get<PlacePickerItemFactory>(),
            scope.get<PlacePickerVisualFactory>(),
            scope.get<PlacePickerEventTracker>()
        )
    }
}
