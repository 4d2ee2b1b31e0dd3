/*
 * Builds an AirportsTagPickerViewModel for Koin from three bindings resolved out of the calling
 * scope: the saved state handle, the coroutine dispatchers and the airports visual factory.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.AirportsTagPickerViewModel
import com.draviria.android.feature.search.filtertags.impl.visual.AirportsTagPickerVisualFactory
import com.draviria.android.shared.utils.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Shaped as Scope plus ParametersHolder to a value, so an instance fits where Koin expects a
 * definition lambda.
 */
class AirportsTagPickerViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {

    override fun invoke(scope: Scope, parameter: ParametersHolder): ViewModel {
        val savedStateHandle: SavedStateHandle = scope.get()
        val dispatchers: Dispatchers = scope.get()
        val visualFactory: AirportsTagPickerVisualFactory = scope.get()

        return AirportsTagPickerViewModel(savedStateHandle, dispatchers, visualFactory)
    }
}
