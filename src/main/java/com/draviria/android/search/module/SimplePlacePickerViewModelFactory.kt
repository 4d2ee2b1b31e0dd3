/*
 * Builds the simple place picker view model: the saved state handle comes from the call's
 * parameters, while the init engine, location and network helpers, the cars, rooms and initial
 * departure visual factories and the places strategy factory are all resolved from the Koin scope.
 */
package com.draviria.android.search.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.app.engine.InitEngine
import com.draviria.android.core.helper.LocationHelper
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.search.simpleplacepicker.viewmodel.CarsPlaceVisualFactory
import com.draviria.android.search.simpleplacepicker.viewmodel.InitialDepartureVisualFactory
import com.draviria.android.search.simpleplacepicker.viewmodel.RoomsPlaceVisualFactory
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacesStrategyAbstractFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SimplePlacePickerViewModelFactory : (Scope, DefinitionParameters) -> SimplePlacePickerViewModel {
    /**
     * The handle is read by position as the first parameter, so the caller must pass it first or
     * the cast to SavedStateHandle fails.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = SimplePlacePickerViewModel(
        params.component1<SavedStateHandle>(),
        scope.get<CarsPlaceVisualFactory>(),
        scope.get<InitEngine>(),
        scope.get<LocationHelper>(),
        scope.get<NetworkHelper>(),
        scope.get<RoomsPlaceVisualFactory>(),
        scope.get<InitialDepartureVisualFactory>(),
        scope.get<SimplePlacesStrategyAbstractFactory>()
    )
}
